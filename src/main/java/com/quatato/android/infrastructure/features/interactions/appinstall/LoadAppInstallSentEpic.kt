/*
 * Reacts to each configuration update by reading the site configuration and endpoint from the
 * current SDK state and applying them to preference storage on the IO dispatcher. Progress is
 * reported as app-install actions: Loading first, then either a Result or an Error.
 */
package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * A [Epic] for loading and delegating the application installation save process when an
 * [ConfigurationAction.Update] is sent to the Store
 */
fun loadAppInstallSentEpic(
    epicDispatchers: CoroutineDispatchers
) = Epic<SdkState> { actions, state ->
    createLoadAppInstallSentFlow(
        epicDispatchers,
        actions,
        state
    )
}

private fun createLoadAppInstallSentFlow(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<*>,
    getState: () -> SdkState
): Flow<Any> =
    actions
        .filterIsInstance<ConfigurationAction.Update>()
        .flatMapLatest {
            // flatMapLatest cancels this inner flow when a newer Update arrives, so a superseded
            // update may emit Loading but never its outcome.
            flow<AppInstallActions> {
                emit(AppInstallActions.Loading)

                @Suppress("TooGenericExceptionCaught")
                emit(
                    try {
                        // State is read inside the try when this inner flow runs, so a failure
                        // while reading it becomes an Error action.
                        val currentState = getState()
                        val siteConfig = com.quatato.android.infrastructure.configuration.siteConfig(currentState)
                        val endpoint = com.quatato.android.infrastructure.configuration.endpoint(currentState)
                        // When no preference storage is available, the result falls back to false
                        // instead of failing.
                        AppInstallActions.Result(
                            ServiceLocator.getPreferenceStorage()
                                ?.applyConfiguration(siteConfig, endpoint) ?: false
                        )
                    } catch (e: Throwable) {
                        // Failures are turned into an Error action instead of being thrown, so the
                        // epic keeps reacting to later updates.
                        AppInstallActions.Error(cause = e)
                    }
                )
            }.flowOn(epicDispatchers.ioDispatcher)
        }
