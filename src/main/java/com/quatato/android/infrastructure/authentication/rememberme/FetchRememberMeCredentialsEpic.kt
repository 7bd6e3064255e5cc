/*
 * On every ConfigurationAction.Update, loads remembered credentials for the configured endpoint
 * and site config, but only when the SDK runs in ADMIN mode. Each update starts its own inner flow
 * through flatMapMerge, so loads for successive updates can run concurrently and their actions can
 * interleave. An inner flow reads state via getState and emits FetchRememberMeCredentialsStart. It
 * then asks the remember-me manager to migrate, reads stored credentials only if migration
 * reported true, and ends with a Success or Failure action. Updates that fail the checks emit
 * nothing.
 */
package com.quatato.android.infrastructure.authentication.rememberme

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.infrastructure.authentication.AuthenticationState
import com.quatato.android.infrastructure.authentication.AuthenticationAction.FetchRememberMeCredentialsFailure
import com.quatato.android.infrastructure.authentication.AuthenticationAction.FetchRememberMeCredentialsStart
import com.quatato.android.infrastructure.authentication.AuthenticationAction.FetchRememberMeCredentialsSuccess
import com.quatato.android.infrastructure.authentication.credentials.CredentialsStore.SaveCredentialsRequest
import com.quatato.android.infrastructure.authentication.rememberme.RememberMeMigrator.MigrationSpecification
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.infrastructure.configuration.endpoint
import com.quatato.android.infrastructure.configuration.isConfigured
import com.quatato.android.infrastructure.configuration.mode
import com.quatato.android.infrastructure.configuration.siteConfig
import com.quatato.mobile.configuration.ConfigurationMode
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun fetchRememberMeCredentialsEpic(epicDispatchers: CoroutineDispatchers) = Epic<SdkState> { actions, getState ->
    fetchRememberMeCredentialsFlow(epicDispatchers, actions, getState)
}

@Suppress("TooGenericExceptionCaught")
private fun fetchRememberMeCredentialsFlow(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    getState: () -> SdkState
): Flow<AuthenticationAction> {
    // The update's own payload is never read; it only acts as a trigger, and all values come from
    // the current state.
    return actions.filterIsInstance<ConfigurationAction.Update>()
        .flatMapMerge { update: ConfigurationAction.Update ->
            flow {
                try {
                    // State is read when the inner flow is collected, so it reflects the state at
                    // that moment rather than when the update was filtered.
                    val currentState = getState()
                    val configured = isConfigured(currentState)
                    val isAdmin = mode(currentState) == ConfigurationMode.ADMIN

                    if (configured && isAdmin) {
                        val endpoint = endpoint(currentState)
                        val siteConfig = siteConfig(currentState)

                        // If either value is missing, nothing is emitted, not even the start
                        // action; a Start is therefore only sent when the block below can answer
                        // it with Success or Failure.
                        if (endpoint != null && siteConfig != null) {
                            try {
                                emit(FetchRememberMeCredentialsStart)
                                val rememberMeManager = ServiceLocator.getRememberMeManager()
                                val credentialsManager = ServiceLocator.getCredentialsManager()

                                // A missing manager gives a failure with no throwable attached.
                                if (credentialsManager != null && rememberMeManager != null) {
                                    val migrated = rememberMeManager.migrate(
                                        MigrationSpecification(
                                            siteKey = siteConfig,
                                            thinstance = endpoint
                                        )
                                    )
                                    // When migrate returns false, Success is still emitted, with
                                    // migrated false and null credentials, for example
                                    // FetchRememberMeCredentialsSuccess(false, null).
                                    val credentials = if (migrated) {
                                        credentialsManager.retrieve(
                                            SaveCredentialsRequest(
                                                thinstance = endpoint,
                                                siteKey = siteConfig
                                            )
                                        )
                                    } else {
                                        null
                                    }
                                    emit(FetchRememberMeCredentialsSuccess(migrated, credentials))
                                } else {
                                    emit(
                                        FetchRememberMeCredentialsFailure(
                                            SystemCode.LOAD_REMEMBER_ME_FAILURE, null
                                        )
                                    )
                                }
                            } catch (throwable: Throwable) {
                                // Exceptions raised after the start action, from migration or
                                // retrieval, become a failure carrying the throwable.
                                emit(
                                    FetchRememberMeCredentialsFailure(
                                        SystemCode.LOAD_REMEMBER_ME_FAILURE, throwable
                                    )
                                )
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // Errors from reading state or the mode checks are only logged, so the inner
                    // flow completes with no action for that update.
                    ServiceLocator.getLogger().error(throwable)
                }
            }.flowOn(epicDispatchers.ioDispatcher)
        }
}
