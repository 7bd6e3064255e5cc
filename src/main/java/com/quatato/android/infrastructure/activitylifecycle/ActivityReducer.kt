/*
 * Folds activity lifecycle and phone configuration actions into the activityLifecycleState part of
 * SdkState, returning a new state built with copy each time. createReducer wraps reduce in a
 * Reducer, and reduce picks a branch by action type and returns the state unchanged for anything
 * it does not match. Resume, start, pause and stop each record the activity hash in their own
 * field of AppBackgroundState. When ActivityLifecycleState or AppBackgroundState is absent, those
 * branches create it with defaults. An orientation update drops the held activity and resets the
 * background record to a fresh AppBackgroundState.
 */
package com.quatato.android.infrastructure.activitylifecycle

import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer
import java.lang.ref.WeakReference

/**
 * Hands each action the Reducer receives to reduce along with the current state, so unmatched
 * actions pass through untouched.
 */
fun createReducer(): Reducer<SdkState> = Reducer() { currentState, action -> reduce(currentState, action) }

/**
 * Each lifecycle branch copies the existing state when present, or else builds a new one. For
 * example, ActivityStopped(42) on a state with no activityLifecycleState yields
 * ActivityLifecycleState(appBackgroundState = AppBackgroundState(lastStopped = 42)), with every
 * other field at its default. A resume also stores the info and wraps the activity in a
 * WeakReference, so the state does not keep it alive. A null activity gives a reference whose
 * get() returns null.
 */
private fun reduce(currentState: SdkState, action: Any): SdkState = when (action) {
    is ActivityLifecycleAction -> when (action) {
        is ActivityLifecycleAction.UpdateActivityInfo -> reduceUpdateInfo(currentState, action)
        is ActivityLifecycleAction.ActivityResumed -> currentState.copy(activityLifecycleState = currentState.activityLifecycleState?.copy(
            activityInfo = action.activityInfo,
            activity = WeakReference(action.activity),
            appBackgroundState = currentState.activityLifecycleState?.appBackgroundState?.copy(
                lastResumed = action.activityInfo?.hash
            ) ?: AppBackgroundState(
                lastResumed = action.activityInfo?.hash
            )
        ) ?: ActivityLifecycleState(
            activityInfo = action.activityInfo,
            activity = WeakReference(action.activity),
            appBackgroundState = currentState.activityLifecycleState?.appBackgroundState?.copy(
                lastResumed = action.activityInfo?.hash
            ) ?: AppBackgroundState(
                lastResumed = action.activityInfo?.hash
            )
        ))
        // Keeps activityInfo and the recorded hashes and drops only the activity reference. Unlike
        // the lifecycle branches, this builds nothing when activityLifecycleState is null.
        ActivityLifecycleAction.ActivityCleared -> currentState.copy(activityLifecycleState = currentState.activityLifecycleState?.copy(
            activity = null
        ))
        is ActivityLifecycleAction.ActivityStopped -> currentState.copy(activityLifecycleState = currentState.activityLifecycleState?.copy(
            appBackgroundState = currentState.activityLifecycleState?.appBackgroundState?.copy(
                lastStopped = action.hashCode
            ) ?: AppBackgroundState(
                lastStopped = action.hashCode
            )
        ) ?: ActivityLifecycleState(
            appBackgroundState = currentState.activityLifecycleState?.appBackgroundState?.copy(
                lastStopped = action.hashCode
            ) ?: AppBackgroundState(
                lastStopped = action.hashCode
            )
        ))
        is ActivityLifecycleAction.ActivityStarted -> currentState.copy(activityLifecycleState = currentState.activityLifecycleState?.copy(
            appBackgroundState = currentState.activityLifecycleState?.appBackgroundState?.copy(
                lastStarted = action.hashCode
            ) ?: AppBackgroundState(
                lastStarted = action.hashCode
            )
        ) ?: ActivityLifecycleState(
            appBackgroundState = currentState.activityLifecycleState?.appBackgroundState?.copy(
                lastStarted = action.hashCode
            ) ?: AppBackgroundState(
                lastStarted = action.hashCode
            )
        ))
        is ActivityLifecycleAction.ActivityPaused -> currentState.copy(activityLifecycleState = currentState.activityLifecycleState?.copy(
            appBackgroundState = currentState.activityLifecycleState?.appBackgroundState?.copy(
                lastPaused = action.hashCode
            ) ?: AppBackgroundState(
                lastPaused = action.hashCode
            )
        ) ?: ActivityLifecycleState(
            appBackgroundState = currentState.activityLifecycleState?.appBackgroundState?.copy(
                lastPaused = action.hashCode
            ) ?: AppBackgroundState(
                lastPaused = action.hashCode
            )
        ))
    }
    is PhoneConfigurationAction -> when(action) {
        is PhoneConfigurationAction.UpdateOrientation -> currentState.copy(activityLifecycleState = currentState.activityLifecycleState?.copy(
            activity = null,
            appBackgroundState = AppBackgroundState()
        ))
        else -> currentState
    }
    else -> currentState
}

/**
 * Stores the info in savedActivityInfo, which is separate from activityInfo; in this reducer only
 * ActivityResumed sets activityInfo.
 */
private fun reduceUpdateInfo(
    currentState: SdkState,
    action: ActivityLifecycleAction.UpdateActivityInfo
): SdkState {
    // A null activityLifecycleState stays null here, so the info is discarded rather than starting
    // a new state.
    return currentState.copy(
        activityLifecycleState = currentState.activityLifecycleState?.copy(
            savedActivityInfo = action.activityInfo
        )
    )
}
