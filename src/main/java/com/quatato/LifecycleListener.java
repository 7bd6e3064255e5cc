/*
 * Declares two callbacks that implementers receive, one on start and one on reset.
 */
package com.quatato;

/**
 * Lifecycle callbacks.
 */
public interface LifecycleListener {
    public void onStart();

    public void onReset();
}
