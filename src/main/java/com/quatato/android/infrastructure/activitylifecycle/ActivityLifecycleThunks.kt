/*
 * Turns one lifecycle event into store actions. The thunk filters out the SDK's own screens, maps
 * the state to a specific action, then follows it with an activity-info update. State is read
 * before anything is dispatched, so the DESTROYED check compares against the activity held before
 * this event.
 */
package com.quatato.android.infrastructure.activitylifecycle

import android.app.Activity
import com.quatato.ActivityExclusions
import com.quatato.ServiceLocator
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.middleware.thunk.ThunkMiddleware

/**
 * A null activity passes the filter and is reported with code Int.MIN_VALUE and null activity
 * info.
 */
fun createActivityStateThunk(
        activityState: ActivityState,
        activity: Activity?): ThunkMiddleware<SdkState> =
        ThunkMiddleware { dispatcher, state ->
            try {
                // The SDK's own screens are not tracked
                if (activity == null || !(ActivityExclusions.isExcluded(activity) || ActivityLifecycleAllowList.allowedActivities.contains(activity.javaClass))) {
                    val currentState = state()
                    // Read once, before any dispatch, so the actions this thunk sends do not
                    // change what is compared.
                    val prevActivity = com.quatato.android.infrastructure.activitylifecycle.activitySelector.invoke(currentState)
                    // Hash code of the activity, which the started, paused, stopped and destroyed
                    // actions carry to tie events to one instance.
                    val activityCode = activity?.hashCode() ?: Int.MIN_VALUE

                    // CREATED falls to the else branch, so it yields no action here.
                    val action: ActivityLifecycleAction? = when (activityState) {
                        ActivityState.STARTED -> {
                            ActivityLifecycleAction.ActivityStarted(activityCode)
                        }
                        ActivityState.RESUMED -> {
                            val activityInfo = if (activity == null) {
                                null
                            } else {
                                ActivityInfo(activity.getComponentClassName(), activity.hashCode(), activityState)
                            }
                            ActivityLifecycleAction.ActivityResumed(activity, activityInfo)
                        }
                        ActivityState.PAUSED -> {
                            ActivityLifecycleAction.ActivityPaused(activityCode)
                        }
                        ActivityState.STOPPED -> {
                            ActivityLifecycleAction.ActivityStopped(activityCode)
                        }
                        ActivityState.DESTROYED -> {
                            // Only clear when the destroyed activity is the current one
                            if (prevActivity != null && activityCode == prevActivity.hashCode()) {
                                ActivityLifecycleAction.ActivityCleared
                            } else {
                                null
                            }
                        }
                        else -> null
                    }

                    if (action != null) {
                        dispatcher.dispatch(action)
                    }

                    // Built for every state that passes the filter, CREATED included, and
                    // dispatched after the specific action.
                    val activityInfo = if (activity != null) ActivityInfo(activity.getComponentClassName(), activity.hashCode(), activityState) else null

                    dispatcher.dispatch(ActivityLifecycleAction.UpdateActivityInfo(activityInfo))
                }
            } catch (e: Exception) {
                // Logged through ServiceLocator because the thunk has no injected logger; a
                // failure stops the remaining dispatches for this event.
                ServiceLocator.getLogger().log(ActivityLifecycleError.UPDATE_ACTIVITY_LIFECYCLE_ERROR, e)
            }
        }
