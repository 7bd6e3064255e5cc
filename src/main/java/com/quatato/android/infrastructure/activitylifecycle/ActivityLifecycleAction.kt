/*
 * Defines the actions the activity reducer handles: a resume carries the activity and its info,
 * while start, pause and stop carry only a hash code.
 */
package com.quatato.android.infrastructure.activitylifecycle

import android.app.Activity

sealed class ActivityLifecycleAction {
    data class UpdateActivityInfo(val activityInfo: ActivityInfo?): ActivityLifecycleAction()
    data class ActivityResumed(val activity: Activity?, val activityInfo: ActivityInfo?): ActivityLifecycleAction()
    data class ActivityStopped(val hashCode: Int): ActivityLifecycleAction()
    data class ActivityStarted(val hashCode: Int): ActivityLifecycleAction()
    data class ActivityPaused(val hashCode: Int): ActivityLifecycleAction()
    /**
     * Has no payload; the reducer uses it to drop the held activity reference.
     */
    object ActivityCleared: ActivityLifecycleAction()
}
