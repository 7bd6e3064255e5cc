package com.quatato;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts a mini notification's view at the foot of an activity's content and takes it away again:
 * when the user taps its button or closes it, and in TIMED mode when it has been on screen for
 * the dismiss delay. Tells the notification which of these happened. Runs on the main thread.
 */
class MiniOptimizationViewController {
    private final Activity activity;
    private final MiniNotificationView view;
    private final long dismissDelay;
    private final InAppNotification.DisplayMode displayMode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout;

    /** Time on screen before the current showing. */
    private long elapsedBefore;
    /** When the current showing began, or -1 while the time is not counted. */
    private long shownAt = -1;

    /**
     * @param restored the notification was on screen before; resume, not start, shows it again
     */
    MiniOptimizationViewController(Activity activity, MiniNotificationView view, InAppNotification notification,
                                   boolean restored, long dismissDelay, InAppNotification.DisplayMode displayMode) {
        this.activity = activity;
        this.view = view;
        this.dismissDelay = dismissDelay;
        this.displayMode = displayMode;
        timeout = () -> {
            dismiss();
            notification.onTimeout();
        };
        view.button.setOnClickListener(v -> {
            dismiss();
            notification.onAccept();
        });
        view.closeButton.setOnClickListener(v -> {
            dismiss();
            notification.onDismiss();
        });
    }

    void start() {
        resume(0);
    }

    /**
     * Shows the view again, counting on from the time it was already on screen.
     */
    void resume(long elapsedTime) {
        elapsedBefore = elapsedTime;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        count(displayMode);
    }

    /** The time the view has been on screen. */
    long getElapsedTime() {
        return elapsedBefore + (shownAt < 0 ? 0 : SystemClock.uptimeMillis() - shownAt);
    }

    /** Stops the count and takes the view away; resume shows it again. */
    void pause() {
        dismiss();
    }

    /** Takes the view away without telling the notification. */
    void dismiss() {
        stopCounting();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Shows or hides the view; hidden time does not count. */
    void setVisible(boolean visible, InAppNotification.DisplayMode displayMode) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            count(displayMode);
        } else {
            stopCounting();
        }
    }

    private void count(InAppNotification.DisplayMode displayMode) {
        if (shownAt >= 0) {
            return;
        }
        shownAt = SystemClock.uptimeMillis();
        if (displayMode == InAppNotification.DisplayMode.TIMED) {
            handler.postDelayed(timeout, Math.max(0, dismissDelay - elapsedBefore));
        }
    }

    private void stopCounting() {
        elapsedBefore = getElapsedTime();
        shownAt = -1;
        handler.removeCallbacks(timeout);
    }
}
