package com.quatato;

/**
 * Callbacks for tracking.
 */
public interface TrackingListener {
    /**
     * The callbacks take no arguments, so implementations keep any state they need themselves.
     */
    void onStart();

    void onStop();

    void onReset();
}
