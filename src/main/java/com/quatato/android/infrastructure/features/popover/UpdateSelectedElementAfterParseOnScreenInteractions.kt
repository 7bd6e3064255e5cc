/*
 * Builds an epic that maps each on-screen-interactions update action to exactly one output: a
 * popover update carrying a found highlight region, or NoAction. For each action it reads the
 * current SdkState, checks design-time mode and the popover selection, and only then asks
 * DeviceCodes for the region matching the stored path. The work runs on the default dispatcher,
 * and any thrown error is logged and becomes NoAction so the stream keeps running.
 */
package com.quatato.android.infrastructure.features.popover

import com.quatato.android.infrastructure.features.interactions.InteractionContextAction as InteractionsAction
import com.quatato.android.state.SdkState
import com.quatato.DeviceCodes
import com.quatato.ServiceLocator
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

fun updateSelectedElementAfterParseOnScreenInteractions(
    epicDispatchers: CoroutineDispatchers
): Epic<SdkState> =
    Epic { actions, state ->
        actions.filterIsInstance<InteractionsAction.UpdateOnScreenInteractions>()
            .map {
                try {
                    // State is read when each action arrives, so the checks use the latest
                    // selection.
                    val currentState = state()
                    if (com.quatato.android.infrastructure.features.sdkmode.isInDesignTimeModeSelector(currentState)) {
                        val selectedElement = com.quatato.android.infrastructure.features.popover.selectedElementItemSelector(currentState)
                        // A null path becomes empty, which the check below treats as nothing to
                        // resolve.
                        val selectedElementId = com.quatato.android.infrastructure.features.popover.selectedElementItemPathSelector(currentState).orEmpty()
                        val isOpen = com.quatato.android.infrastructure.features.popover.isOpenSelector(currentState)

                        // Resolve the selected element only when its path is known but the element itself is not
                        when {
                            // For example, an update with updatingOnScreenInteractions false, an
                            // open popover, a stored path and no selected element reaches the
                            // lookup; any other combination yields NoAction.
                            it.updatingOnScreenInteractions ||
                                    selectedElement != null ||
                                    selectedElementId.isEmpty() ||
                                    !isOpen -> EpicAction.NoAction
                            else -> {
                                try {
                                    DeviceCodes
                                        .getInstance()
                                        .findHighlightRegion(selectedElementId)?.let {
                                            // A null region falls through to NoAction and leaves
                                            // the selection unresolved, so a later update can try
                                            // again.
                                            PopOverAction.UpdateSelectedElement(it)
                                        } ?: EpicAction.NoAction
                                } catch (e: Throwable) {
                                    ServiceLocator.getLogger().error(e)
                                    EpicAction.NoAction
                                }
                            }
                        }
                    } else {
                        EpicAction.NoAction
                    }
                } catch (e: Throwable) {
                    // This outer catch covers failures in the selectors, which the inner catch
                    // does not reach.
                    ServiceLocator.getLogger().error(e)
                    EpicAction.NoAction
                }
            }.flowOn(epicDispatchers.defaultDispatcher)
    }
