/*
 * Bridges Android activity lifecycle callbacks into the SDK store. Each callback except
 * save-instance-state builds a thunk for the matching ActivityState and dispatches it, and the
 * thunk decides which actions reach the store. Every dispatch is wrapped so that an exception is
 * logged under a per-callback error code instead of escaping into the framework's callback.
 */
package com.quatato.android.infrastructure.activitylifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.quatato.android.state.SdkState
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Store

/**
 * Receives callbacks only once registered with an Application; the store and logger are shared by
 * all callbacks.
 */
class ActivityLifecycleObserver(private val store: Store<SdkState>,
                                private val logger: Logger) :
        Application.ActivityLifecycleCallbacks {

    /**
     * CREATED has no branch in the thunk's action selection, so this only leads to the activity
     * info update.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        try {
            store.dispatch(createActivityStateThunk(ActivityState.CREATED, activity))
        } catch (e: Exception) {
            logger.log(ActivityLifecycleError.ACTIVITY_CREATE_ERROR, e)
        }
    }

    /**
     * Destroy clears the current activity only when it is the one the store holds, as decided in
     * the thunk.
     */
    override fun onActivityDestroyed(activity: Activity) {
        try {
            store.dispatch(createActivityStateThunk(ActivityState.DESTROYED, activity))
        } catch (e: Exception) {
            logger.log(ActivityLifecycleError.ACTIVITY_DESTROY_ERROR, e)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        try {
            store.dispatch(createActivityStateThunk(ActivityState.PAUSED, activity))
        } catch (e: Exception) {
            logger.log(ActivityLifecycleError.ACTIVITY_PAUSE_ERROR, e)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            store.dispatch(createActivityStateThunk(ActivityState.RESUMED, activity))
        } catch (e: Exception) {
            logger.log(ActivityLifecycleError.ACTIVITY_RESUME_ERROR, e)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // nothing to do
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            store.dispatch(createActivityStateThunk(ActivityState.STARTED, activity))
        } catch (e: Exception) {
            logger.log(ActivityLifecycleError.ACTIVITY_START_ERROR, e)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            store.dispatch(createActivityStateThunk(ActivityState.STOPPED, activity))
        } catch (e: Exception) {
            logger.log(ActivityLifecycleError.ACTIVITY_STOP_ERROR, e)
        }
    }
}
