/*
 * Keeps one shared registry that ties pending server callbacks to the activity currently in front,
 * so each callback can show a loading dialog there until its result arrives. Callers wrap a
 * ResponseCallback with request, which attaches the wrapper to the remembered activity and stores
 * it in a list. attach later moves every stored wrapper onto a new activity. When a wrapper
 * receives success or an error, it dismisses its dialog, forwards the result and removes itself
 * from the list.
 */
package com.quatato.adminscreens;

import android.app.Activity;
import android.widget.Toast;

import com.quatato.ActivityExclusions;
import com.quatato.ResponseCallback;
import com.quatato.utils.AlertDialog2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityCallbackRegistry {

    private static ActivityCallbackRegistry instance;

    /**
     * Held weakly so the registry does not keep a finished activity alive; each use checks get()
     * for null first.
     */
    private WeakReference<Activity> activityRef;
    private List<PendingCallback> callbacks = new ArrayList<>();

    /**
     * Created lazily on the first call, and the same instance is returned from then on.
     */
    public static ActivityCallbackRegistry getInstance() {
        if(instance == null ) {
            instance = new ActivityCallbackRegistry();
        }
        return instance;
    }

    private void removeCallback(PendingCallback callback) {
        callbacks.remove(callback);
    }

    public void attach(Activity activity) {
        // Excluded activities are ignored, so the previous activity and any loaders shown on it
        // stay in place.
        if(ActivityExclusions.isExcluded(activity)) {
           return;
        }
        activityRef = new WeakReference<>(activity);
        for (int i=0; i<callbacks.size(); i++) {
            callbacks.get(i).attachActivity(activity);
        }
    }

    public void showToast(int message, int duration) {
        if (activityRef != null && activityRef.get() != null) {
            Toast.makeText(activityRef.get(), activityRef.get().getString(message), duration).show();
        }
    }

    public PendingCallback request(ResponseCallback<?> callback) {
        return request(callback, null);
    }

    /**
     * Builds a wrapper that starts pending, so attaching it to a live activity shows its loader at
     * once. With no live activity, the loader appears on the next attach.
     */
    public PendingCallback request(ResponseCallback callback, String tag) {
        PendingCallback pendingCallback =  new PendingCallback(true, callback);
        pendingCallback.setRegistry(this);
        pendingCallback.setTag(tag);
        if(activityRef != null && activityRef.get() != null) {
           pendingCallback.attachActivity(activityRef.get());
        }
        callbacks.add( pendingCallback);
        return pendingCallback;
    }

    // Wraps a callback and shows a loader on the current activity until a result arrives
    public static class PendingCallback implements ResponseCallback {

        private boolean pending;
        ActivityCallbackRegistry registry;
        ResponseCallback callback;
        String tag;
        private AlertDialog2 loader;

        private void cancelLoader() {
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }
        }

        private PendingCallback(boolean pending, ResponseCallback<?> callback) {
            this.pending = pending;
            this.callback = callback;
        }

        private void setRegistry(ActivityCallbackRegistry activityCallbackRegistry) {
            registry = activityCallbackRegistry;
        }

        private void setTag(String t) {
            tag = t;
        }

        @Override
        public void onSuccess() {
            pending = false;
            cancelLoader();
            if (callback != null) {
                callback.onSuccess();
            }
            // Removal comes last, so a finished wrapper is no longer moved to later activities.
            registry.removeCallback(this);
        }

        @Override
        public void onSuccess(Object successfulResult) {
            pending = false;
            cancelLoader();
            if (callback != null) {
                callback.onSuccess(successfulResult);
            }
            registry.removeCallback(this);
        }

        public void attachActivity(Activity activity) {
            if (pending) {
                // Re-attaching to the activity that already shows the loader keeps the existing
                // dialog instead of stacking a second one. Any other activity gets a fresh dialog
                // after the old one is dismissed.
                if(loader != null && activity.equals(loader.getActivity())) {
                    return;
                }

                cancelLoader();
                loader = new AlertDialog2();
                loader.setCancelable(true);
                loader.show(activity);
                pending = true;
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            pending = false;
            cancelLoader();
            if (callback != null) {
                callback.onError(errorCode, errorMessage);
            }
            registry.removeCallback(this);
        }
    }
}
