package com.quatato;

import android.view.View;

/**
 * One kind of tracking in an activity, which ActivityTracker starts and tells of each view added
 * to or removed from the activity's content.
 */
public interface ViewTrackerHandler {
    void start();

    /**
     * @return true when the tracker handled the view
     */
    boolean handleAdded(View view);

    /**
     * @return true when the tracker handled the view
     */
    boolean handleRemoved(View view);
}
