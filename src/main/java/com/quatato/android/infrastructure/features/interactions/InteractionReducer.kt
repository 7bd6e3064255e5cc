/*
 * Folds interaction-context actions into SdkState by copying the state with a new
 * interactionContextState. When that sub-state is still null, each handled action creates a fresh
 * InteractionContextState from defaults plus the flag it sets.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

fun createReducer(): Reducer<SdkState> {
    return Reducer { currentState, action -> reduce(currentState, action) }
}

/**
 * Starting interactions and a failed context load both clear the loading flag, and a refresh sets
 * it. ClearInteractions and unknown actions return the same state instance unchanged.
 */
private fun reduce(currentState: SdkState, action: Any): SdkState {
    return when (action) {
        is InteractionContextAction.StartInteractions -> resetInteractionContext(currentState)

        is InteractionContextAction.LoadInteractionContextFailure -> resetInteractionContext(currentState)

        is InteractionContextAction.RefreshInteractions -> {
            currentState.copy(
                interactionContextState =
                currentState.interactionContextState
                    ?.copy(isInteractionContextLoading = true)
                    ?: InteractionContextState(isInteractionContextLoading = true)
            )
        }

        is InteractionContextAction.UpdateOnScreenInteractions -> {
            // Only the on-screen flag is taken from the action; an existing loading flag is kept.
            currentState.copy(
                interactionContextState =
                currentState.interactionContextState
                    ?.copy(isUpdatingOnScreenInteractions = action.updatingOnScreenInteractions)
                    ?: InteractionContextState(isUpdatingOnScreenInteractions = action.updatingOnScreenInteractions)
            )
        }

        is InteractionContextAction.ClearInteractions -> currentState
        else -> currentState
    }
}

/**
 * Only the loading flag is cleared, and an existing on-screen flag survives. For example,
 * (loading=true, updating=true) becomes (false, true), and a null sub-state becomes (false,
 * false).
 */
private fun resetInteractionContext(state: SdkState): SdkState {
    return state.copy(
        interactionContextState =
        state.interactionContextState
            ?.copy(isInteractionContextLoading = false)
            ?: InteractionContextState()
    )
}
