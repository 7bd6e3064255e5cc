/*
 * On each FetchWorkspaceSuccess action, checks that configuration is set, the host is non-empty
 * and a uri is present. It then emits Dismiss, creates a touchpoint from the host and uri through
 * the touchpoints repository, and emits CreateTouchpointFailure or ClearError depending on the
 * result. flatMapMerge gives each success action its own flow and merges them concurrently.
 */
package com.quatato.android.infrastructure.features.touchpoints

import com.quatato.ServiceLocator
import com.quatato.android.domain.features.touchpoints.TouchpointPair
import com.quatato.android.domain.monads.Either
import com.quatato.android.domain.monads.blockingTryCatch
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Epic responsible for creating a touchpoint if it doesn't already exist.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
fun createTouchpointIfNotExistsEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<SdkState> = Epic { actions, getState ->
    actions
        .filterIsInstance<ConfigurationAction.FetchWorkspaceSuccess>()
        .flatMapMerge {
            // flowOn runs this whole block, including the blocking repository call, on
            // epicDispatchers.ioDispatcher rather than the collector's dispatcher.
            flow {
                try {
                    val state = getState.invoke()

                    // Configuration must be set
                    val isConfigured = com.quatato.android.infrastructure.configuration.isConfigured.invoke(state)
                    // An unconfigured state ends this flow without emitting anything.
                    if (!isConfigured) return@flow

                    // Host must be set and not empty
                    val host = com.quatato.android.infrastructure.configuration.host.invoke(state)

                    // Uri must be set
                    val uri = com.quatato.android.infrastructure.configuration.uri.invoke(state)

                    // Only create touchpoint if host is not empty and uri is set
                    if (uri != null && host.isNotEmpty()) {

                        // Dismiss is emitted before the repository call, so it goes out even when
                        // creation later fails.
                        emit(ConfigurationAction.Dismiss)

                        // Create touchpoint
                        val result = blockingTryCatch {

                            // The uri is passed in its string form.
                            val touchpointPair = TouchpointPair(host, uri.toString())

                            // When getTouchpointsRepository() returns null, the safe call skips
                            // creation without throwing.
                            ServiceLocator
                                .getTouchpointsRepository()
                                ?.createTouchpoint(touchpointPair)
                        }
                        // A Left result is reported as CreateTouchpointFailure with
                        // SystemCode.ERROR_CREATING_TOUCHPOINT and the Left value. A Right result
                        // produces ClearError.
                        val action = when (result) {
                            is Either.Left -> {
                                ConfigurationAction.CreateTouchpointFailure(
                                    SystemCode.ERROR_CREATING_TOUCHPOINT, result.left
                                )
                            }
                            is Either.Right -> {
                                ConfigurationAction.ClearError
                            }
                        }
                        emit(action)
                    }
                } catch (ex: Throwable) {
                    // Any Throwable, including one raised while emitting, is logged and the flow
                    // completes without rethrowing.
                    ServiceLocator.getLogger().error(ex)
                }
            }.flowOn(epicDispatchers.ioDispatcher)
        }
}
