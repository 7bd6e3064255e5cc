/*
 * Lifecycle stages reported by ActivityLifecycleObserver and mapped to actions by the thunk.
 */
package com.quatato.android.infrastructure.activitylifecycle

enum class ActivityState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
