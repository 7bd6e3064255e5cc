/*
 * Reduces identity and configuration actions into new SdkState values by copying only the
 * identityState slice. Identity actions drive the tid and two progress flags, persist and load,
 * through request, success and failure steps. A configuration update drops the tid, and any other
 * action leaves the state as it was. Every branch returns a copy, so callers can compare the old
 * and new states.
 */
package com.quatato.android.infrastructure.features.identity

import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

/**
 * Wraps reduce so the store can call it with any action object.
 */
internal fun createReducer(): Reducer<SdkState> = Reducer { currentState, action ->
    reduce(currentState, action)
}

/**
 * The return inside let leaves the function, so the elvis branch only runs when the action is not
 * an IdentityAction.
 */
private fun reduce(currentState: SdkState, action: Any): SdkState {
    (action as? IdentityAction)?.let {
        // For example, PersistTidRequest after a failure clears the old error code and throwable,
        // so a stale error never outlives a new attempt.
        return when (it) {
            is IdentityAction.UpdateTid -> currentState.copy(
                identityState = currentState.identityState.copy(tid = it.tid)
            )
            // Request and success both null the error fields; only a failure sets them.
            IdentityAction.PersistTidRequest -> currentState.copy(
                identityState = currentState.identityState.copy(
                    isPersistingTid = true,
                    persistTidErrorCode = null,
                    persistTidError = null
                )
            )
            IdentityAction.PersistTidSuccess -> currentState.copy(
                identityState = currentState.identityState.copy(
                    isPersistingTid = false,
                    persistTidErrorCode = null,
                    persistTidError = null
                )
            )
            is IdentityAction.PersistTidFailure -> currentState.copy(
                identityState = currentState.identityState.copy(
                    isPersistingTid = false,
                    persistTidErrorCode = it.systemCode,
                    persistTidError = it.throwable
                )
            )
            // Only the tid is dropped; the loading and persisting flags keep their current values.
            IdentityAction.ClearUserProfile -> currentState.copy(
                identityState = currentState.identityState.copy(
                    tid = null
                )
            )
            // The current tid stays in place until LoadTIDSuccess or LoadTIDFailure replaces it.
            IdentityAction.LoadTidRequest -> currentState.copy(
                identityState = currentState.identityState.copy(
                    isLoadingTid = true
                )
            )
            is IdentityAction.LoadTIDSuccess -> currentState.copy(
                identityState = currentState.identityState.copy(
                    tid = it.tid,
                    isLoadingTid = false
                )
            )
            is IdentityAction.LoadTIDFailure -> currentState.copy(
                identityState = currentState.identityState.copy(
                    tid = null,
                    isLoadingTid = false
                )
            )
        }
    } ?: return when (action) {
        is ConfigurationAction.Update -> return currentState.copy(
            identityState = currentState.identityState.copy(
                tid = null
            )
        )
        else -> currentState
    }
}
