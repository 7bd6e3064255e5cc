package com.quatato;

import android.graphics.Color;

import com.quatato.android.infrastructure.server.entitys.Content;
import com.quatato.android.infrastructure.server.entitys.OptimizationActions;

import java.util.Arrays;

/**
 * An in-app notification that the server sent as an optimization: a mini notification filled from
 * the content of the optimization's asset.
 */
class ServerInAppNotification extends MiniNotification {
    final String interactionId;
    private boolean persistent;

    private ServerInAppNotification(String interactionId) {
        this.interactionId = interactionId;
    }

    /**
     * The notification the asset's content describes, or null when the content is not one (no
     * text to show, or a colour that does not parse; logged).
     */
    static ServerInAppNotification create(String interactionId, OptimizationActions.Action.Asset asset, String culture) {
        Content content = asset.getContentObject();
        if (content == null || (content.getTitle() == null && content.getMessage() == null)) {
            return null;
        }
        ServerInAppNotification notification = new ServerInAppNotification(interactionId);
        try {
            notification.backgroundColor = content.getBackgroundColor() == null ? Color.WHITE
                    : Color.parseColor(content.getBackgroundColor());
        } catch (IllegalArgumentException e) {
            ServiceLocator.getLogger().error(e, null);
            return null;
        }
        notification.title = content.getTitle();
        notification.message = content.getMessage();
        notification.buttonText = content.getButtonText();
        notification.trackingData = content.getTrackingData();
        if (content.getDismissDelay() != null && content.getDismissDelay() > 0) {
            notification.dismissDelay = content.getDismissDelay();
        } else {
            notification.displayMode = DisplayMode.STICKY;
        }
        if (content.getResponses() != null) {
            notification.responses.addAll(Arrays.asList(content.getResponses()));
        }
        return notification;
    }

    /**
     * The responses the user picks are reported to the callback.
     */
    void setCallback(InteractionCallback callback) {
        responseTracker = callback == null ? null : callback::onInteraction;
    }

    /**
     * Whether the notification is to stay over the screens that follow.
     */
    void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }
}
