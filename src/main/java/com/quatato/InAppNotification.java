package com.quatato;

import com.quatato.android.api.interactions.Interaction;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A notification shown over the app's screens: its text, colour and image, the responses its
 * button acts on, and how it leaves the screen. Subclasses draw it.
 */
abstract class InAppNotification {
    enum Position { MINI_NOTIFICATION_BOTTOM }

    /**
     * TIMED leaves the screen by itself once dismissDelay has passed; STICKY stays until the user
     * acts.
     */
    enum DisplayMode { TIMED, STICKY }

    /**
     * Reports the response the user picked.
     */
    interface ResponseTracker {
        void track(boolean isLongTap, String responseId, String trackingData, Interaction interaction);
    }

    String title;
    String message;
    String buttonText;
    int backgroundColor;
    long dismissDelay;
    DisplayMode displayMode = DisplayMode.TIMED;
    String trackingData;
    final List<ActionResponse> responses = new ArrayList<>();
    ResponseTracker responseTracker;

    /**
     * Drops the responses and the tracker, so the notification acts on nothing more.
     */
    void reset() {
        responses.clear();
        responseTracker = null;
    }

    /**
     * Reads the notification's image; false when the stream holds none.
     */
    abstract boolean decodeBitmap(InputStream inputStream);

    abstract Position getPosition();

    /** The user closed the notification. */
    public abstract void onDismiss();

    /** The notification's time on screen ran out. */
    public abstract void onTimeout();

    /** The user tapped the notification's button. */
    public abstract void onAccept();
}
