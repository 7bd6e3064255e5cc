/*
 * Turns SDK-mode, on-screen update, idle-release and clear-interaction actions into an
 * interaction-context load sequence. For each matching action, the current state decides whether a
 * load should run, and only the latest decision is kept. Each positive decision starts a flow that
 * emits RefreshInteractions and waits for the design-time manager, if one exists. That flow then
 * emits StartInteractions, or emits a failure action if any step throws.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.features.preview.LoadReleasesResult
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.infrastructure.features.sdkmode.isDesignTimeOnSelector
import com.quatato.android.infrastructure.network.internetConnected
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * mapLatest is marked experimental in kotlinx.coroutines, which is why this opt-in is needed.
 */
@ExperimentalCoroutinesApi
internal fun loadInteractionContextEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<SdkState> = Epic { actions, getState ->

    val contextFlow = actions
        .filter { action ->
            action is SdkModeAction.SdkModeAction ||
                    action is InteractionContextAction.UpdateOnScreenInteractions ||
                    action is LoadReleasesResult.Idle ||
                    action is InteractionContextAction.ClearInteractions
        }
        .mapLatest { action ->
            try {
                // State is read separately for each action, so the decision uses the mode and
                // connectivity at that moment.
                val sdkState = getState()

                val isDesignTimeOn = isDesignTimeOnSelector(sdkState)
                val isInternetConnected = internetConnected(sdkState)
                // An on-screen update triggers a load only with design time on and while the
                // action is not already updating, so updatingOnScreenInteractions = true yields
                // false.
                val isOnScreenUpdate =
                    action is InteractionContextAction.UpdateOnScreenInteractions &&
                            action.updatingOnScreenInteractions.not() &&
                            isDesignTimeOn
                val isIdle = action is LoadReleasesResult.Idle
                val isSdkModeChange = action is SdkModeAction.SdkModeAction && isDesignTimeOn
                val shouldShowInteractions = shouldShowInteractionsSelector(sdkState)
                // Idle releases may load without a connection; everything else needs one
                val canLoad = isInternetConnected || (isIdle && !isInternetConnected)
                // Idle and ClearInteractions trigger regardless of design time. For example,
                // offline with Idle gives canLoad true, while offline with ClearInteractions gives
                // false.
                val isTriggeringAction = isOnScreenUpdate ||
                        isIdle ||
                        isSdkModeChange ||
                        action is InteractionContextAction.ClearInteractions

                // All three conditions must hold, so shouldShowInteractions being false blocks
                // every trigger.
                shouldShowInteractions && canLoad && isTriggeringAction

            } catch (e: Throwable) {
                // Selector errors are logged and become false, so the stream keeps running without
                // a load.
                ServiceLocator.getLogger().error(e)
                false
            }
        }
        .flatMapMerge { shouldLoad ->
            flow<InteractionContextAction> {
                // A false decision yields an empty flow, and no actions are emitted.
                if (shouldLoad.not()) return@flow

                try {
                    emit(
                        InteractionContextAction.RefreshInteractions
                    )

                    // With no design-time manager, there is no wait and StartInteractions follows
                    // immediately.
                    ServiceLocator.getDesignTimeManager()?.let {

                        it.awaitDesignTimeReady()

                    }

                    emit(
                        InteractionContextAction.StartInteractions
                    )
                } catch (e: Throwable) {
                    // RefreshInteractions may already have been emitted before this failure is
                    // reported.
                    emit(
                        InteractionContextAction.LoadInteractionContextFailure(
                            systemCode =
                            SystemCode.ERROR_LOADING_CONTEXT,
                            throwable =
                            e
                        )
                    )
                }
            }.flowOn(epicDispatchers.ioDispatcher)
        }

    // The merged actions from all load flows are the epic's output.
    contextFlow
}
