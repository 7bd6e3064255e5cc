/*
 * Shows an in-app notification as a mini view at the bottom of the screen, driven through a
 * MiniOptimizationViewController that is held only by a weak reference. attachActivity builds the
 * view from the notification's bitmap, title, message, button text and color, then creates the
 * controller and either starts it fresh or resumes it from the progress captured by saveState.
 * Showing, hiding, closing, dismissal, timeout and acceptance each end by calling notifyListener,
 * so the registered listener sees every update. On accept, one response is chosen, opened through
 * handleResponse and reported to the response tracker.
 */
package com.quatato;

import android.app.Activity;

import com.quatato.android.infrastructure.features.optimizations.OptimizationCode;

import java.lang.ref.WeakReference;

class MiniNotification extends BaseNotification {

    private InAppNotification.Position position = InAppNotification.Position.MINI_NOTIFICATION_BOTTOM;

    // Weak reference to the controller of the displayed mini notification
    WeakReference<MiniOptimizationViewController> controllerRef;

    /**
     * Set by saveState and passed to the controller; once true, every later attachActivity resumes
     * instead of starting.
     */
    private boolean restored;
    /**
     * Elapsed time read from the controller in saveState; it stays 0 if no controller was alive at
     * the time.
     */
    private long savedProgress;

    @Override
    void hideView() {
        if (controllerRef != null && controllerRef.get() != null) {
            controllerRef.get().setVisible(false, displayMode);
        }

        notifyListener();
    }

    @Override
    void showView() {
        if (controllerRef != null && controllerRef.get() != null) {
            controllerRef.get().setVisible(true, displayMode);
        }

        notifyListener();

    }

    @Override
    void saveState() {
        // Set before the null checks, so a later attachActivity resumes even when no controller
        // existed, using whatever savedProgress already holds.
        restored = true;

        if (controllerRef == null) {
            return;
        }

        MiniOptimizationViewController controller = controllerRef.get();

        if (controller == null) {
            return;
        }

        // The elapsed time is captured before pausing and is later handed to resume in
        // attachActivity.
        savedProgress = controller.getElapsedTime();

        controller.pause();
    }

    @Override
    void attachActivity(Activity activity) {
        super.attachActivity(activity);

        MiniNotificationView inflatedView = new MiniNotificationView.Builder(activity)
                .setImage(bitmap)
                .setTitle(title)
                .setMessage(message)
                .setButtonText(buttonText)
                .setBackgroundColor(backgroundColor)
                .build();

        MiniOptimizationViewController miniController = new MiniOptimizationViewController(activity, inflatedView, this, restored, dismissDelay, displayMode);

        // The controller is stored only through this WeakReference, so every later use checks
        // get() for null first.
        controllerRef = new WeakReference<>(miniController);

        if (restored) {
            miniController.resume(savedProgress);
        } else {
            miniController.start();
        }
    }

    void close() {
        if (controllerRef != null && controllerRef.get() != null) {
            controllerRef.get().dismiss();
        }

        notifyListener();
    }

    public void trackResponse(ActionResponse response) {
        // Skipped entirely when no response tracker is set.
        if (responseTracker != null) {
            responseTracker.track(false, response.getId(), trackingData, null);
        }
    }

    @Override
    public void onDismiss() {
        notifyListener();
    }

    @Override
    public void onTimeout() {
        notifyListener();
    }

    @Override
    public void onAccept() {
        // Prefer the first response with a URL, else the first positive response
        ActionResponse firstResponse = null;
        // For responses A (no URL, POSITIVE) and B (URL set, another type), this loop picks B; if
        // no response has a URL, the next loop picks A.
        for (ActionResponse response : responses) {
            if (response.getUrl() != null && !response.getUrl().isEmpty()) {
                firstResponse = response;
                break;
            }
        }
        if (firstResponse == null) {
            for (ActionResponse response : responses) {
                if (response.getButtonType().equals(ActionResponse.ButtonType.POSITIVE)) {
                    firstResponse = response;
                    break;
                }
            }
        }

        if (firstResponse != null) {
            handleResponse(firstResponse);
            trackResponse(firstResponse);
        } else {
            // Reached when neither loop matched, including an empty responses list; the listener
            // is still notified below.
            logger.log(OptimizationCode.NO_DEFAULT_POSITIVE_RESPONSE_FROM_SERVER, null);
        }

        notifyListener();
    }

    @Override
    InAppNotification.Position getPosition() {
        // Always the bottom mini position, since the field is never reassigned.
        return this.position;
    }
}
