/*
 * Re-runs the element highlight each time a PopOverAction.NoopAction arrives. On the default
 * dispatcher it reads the current state and, in design-time mode with a selected element, passes
 * that element to the shared highlight manager's onRegionSelected. Every matching action is then
 * mapped to EpicAction.NoAction, so this epic never dispatches a real follow-up action. Errors are
 * caught and logged inside onEach, so a failure does not end the flow.
 */
package com.quatato.android.infrastructure.features.highlighter

import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.features.popover.PopOverAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

fun selectedElementPointDeletedEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<SdkState> {
    return Epic { actions, getState ->
        deletedPointEpicFlow(epicDispatchers, actions, getState)
    }
}

private fun deletedPointEpicFlow(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    getState: () -> SdkState
): Flow<Any> {
    return actions
        .filterIsInstance<PopOverAction.NoopAction>()
        .onEach {
            try {
                val state = getState()
                // The highlight is refreshed only in a design-time mode with a selected element;
                // otherwise nothing happens.
                if (com.quatato.android.infrastructure.features.sdkmode.isInDesignTimeModeSelector(state)) {
                    com.quatato.android.infrastructure.features.popover.selectedElementItemSelector(state)?.run {
                        try {
                            // With no highlight manager held, the ?. call skips the update and
                            // nothing is logged; a failure inside the update is logged under the
                            // highlighter-specific code, not the generic error below.
                            HighlightManagerHolder.highlightManager?.onRegionSelected(this)
                        } catch (error: Throwable) {
                            ServiceLocator.getLogger().log(
                                HighlighterSystemCodes.ERROR_UPDATING_ELEMENT_HIGHLIGHT_ON_POINT_DELETE,
                                error
                            )
                        }
                    }
                }
            } catch (error: Throwable) {
                // Catches failures from reading state or running the selectors, which fall outside
                // the inner try, and logs only the bare error.
                ServiceLocator.getLogger().error(error)
            }
        }
        .flowOn(epicDispatchers.defaultDispatcher)
        .map { EpicAction.NoAction }
}
