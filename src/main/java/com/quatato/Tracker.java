package com.quatato;

import android.view.View;

/**
 * Receives the keyed views that the trackers of an activity find (ActivityTracker).
 */
public interface Tracker {
    void addView(String key, View view);

    void removeView(String key, View view);
}
