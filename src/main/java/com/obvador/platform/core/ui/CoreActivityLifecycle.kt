package com.obvador.platform.core.ui

import android.os.Bundle
import android.view.MotionEvent

/**
 * The callbacks that provide the activity lifecycle.
 */
interface CoreActivityLifecycle {

    /**
     * Occurs on the activity creation.
     */
    fun onCreate(activity: CoreActivity, savedInstanceState: Bundle?) {}

    /**
     * Occurs on the activity start.
     */
    fun onStart(activity: CoreActivity) {}

    /**
     * Occurs on the activity resume.
     */
    fun onResume(activity: CoreActivity) {}

    /**
     * Occurs on the activity pause.
     */
    fun onPause(activity: CoreActivity) {}

    /**
     * Occurs after activity pause.
     */
    fun onStop(activity: CoreActivity) {}

    /**
     * Occurs before the activity finish.
     */
    fun onDestroy(activity: CoreActivity) {}

    /**
     * Occurs when there is a touch event.
     */
    fun onTouchEvent(activity: CoreActivity, event: MotionEvent?) {}
}
