package com.quatato;

import android.view.View;

/**
 * A tracker that hands the views it finds to the activity's Tracker. An added view is tracked and
 * then shown, a removed one untracked and then hidden; subclasses override the steps they take.
 */
public abstract class BaseTracker implements ViewTrackerHandler {
    private final Tracker tracker;

    protected BaseTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void start() {
        runTracking();
    }

    @Override
    public boolean handleAdded(View view) {
        boolean tracked = trackView(view);
        boolean shown = onViewShown(view);
        return tracked || shown;
    }

    @Override
    public boolean handleRemoved(View view) {
        boolean untracked = untrackView(view);
        boolean hidden = onViewHidden(view);
        return untracked || hidden;
    }

    /**
     * Tracks what is on screen when tracking starts.
     */
    public void runTracking() {
    }

    public boolean trackView(View view) {
        return false;
    }

    public boolean untrackView(View view) {
        return false;
    }

    public boolean onViewShown(View view) {
        return false;
    }

    public boolean onViewHidden(View view) {
        return false;
    }

    protected void addView(String key, View view) {
        tracker.addView(key, view);
    }

    protected void addKeyedView(String key, View view) {
        tracker.removeView(key, view);
    }
}
