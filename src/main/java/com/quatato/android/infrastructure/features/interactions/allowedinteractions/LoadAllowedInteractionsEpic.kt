/*
 * Fetches the allowed interactions from the repository when the activity resumes, when releases
 * load or when the SDK mode changes. For each matching action, a flow checks state selectors and
 * emits FetchStarted, then FetchSucceeded with the data or FetchFailed with a code and the
 * exception. The flows are merged, so overlapping triggers can fetch concurrently, each on the I/O
 * dispatcher.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleAction.ActivityResumed
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsAction.FetchFailed
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsAction.FetchStarted
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsAction.FetchSucceeded
import com.quatato.android.infrastructure.features.preview.LoadReleasesResult.LoadReleasesSuccess
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction.SdkModeChanged
import com.quatato.android.infrastructure.features.sdkmode.SdkModeRules
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Wraps the flow as an Epic over SdkState, which receives the dispatched action stream and a state
 * getter.
 */
fun loadAllowedInteractionsEpic(epicDispatchers: CoroutineDispatchers) = Epic<SdkState> { actions, getState ->
    loadAllowedInteractionsFlow(epicDispatchers, actions, getState)
}

// Re-reads the current state for each action before deciding whether to fetch.
@OptIn(ExperimentalCoroutinesApi::class)
private fun loadAllowedInteractionsFlow(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    getState: () -> SdkState
) = actions.filter { action ->
    action is ActivityResumed || action is LoadReleasesSuccess || action is SdkModeChanged
}.flatMapMerge { action ->
    flow {
        // Logs and swallows anything thrown outside the fetch, such as from the selectors, so one
        // failing action does not cancel the merged stream and later triggers still run.
        try {
            val appState = getState()
            val shouldLoadInteraction = AllowedInteractionsSelectors.hasLoadedOnce(appState)
            val shouldShowInteraction = AllowedInteractionsSelectors.shouldShowInteraction(appState)

            // A resume fetches only after the allowed interactions have loaded once, and a releases
            // load always fetches. A mode change fetches unless the mode is blocked or interactions
            // should not show. Any other action emits nothing.
            if ((action is ActivityResumed && shouldLoadInteraction) || action is LoadReleasesSuccess) {
                // NO-OP
            } else if (action is SdkModeChanged) {
                if (action.mode in SdkModeRules.blockedModes()) return@flow
                if (!shouldShowInteraction) return@flow
            } else return@flow

            // Reached only when the checks above allow a fetch, and followed by FetchSucceeded or
            // FetchFailed from the block below.
            emit(FetchStarted)
            try {
                // Reads state again instead of using appState, so the key is built from the latest
                // state at fetch time rather than the earlier snapshot.
                val data = ServiceLocator.getAllowedInteractionsRepository().getByKey(
                    AllowedInteractionsSelectors.interactionSelection(getState())
                )
                emit(FetchSucceeded(data))
                ServiceLocator.getLogger().debug(SystemCode.LOAD_INTERACTIONS_SUCCESS)
            } catch (ex: Throwable) {
                // Logs the failure code with the exception, using an empty message when the
                // exception has none, then reports the failure as an action.
                ServiceLocator.getLogger().log(SystemCode.LOAD_INTERACTIONS_FAILURE, ex, ex.message.orEmpty())
                emit(FetchFailed(SystemCode.LOAD_INTERACTIONS_FAILURE, ex))
            }
        } catch (ex: Throwable) {
            ServiceLocator.getLogger().error(ex)
        }
    }.flowOn(epicDispatchers.ioDispatcher)
}
