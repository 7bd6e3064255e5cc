package com.quatato.android.infrastructure.authentication.login

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.AuthenticationSystemCode
import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.infrastructure.authentication.AuthenticationState
import com.quatato.android.infrastructure.authentication.credentials.CredentialsStore
import com.quatato.android.infrastructure.authentication.loginRequiredSelector
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.infrastructure.configuration.endpoint
import com.quatato.android.infrastructure.configuration.siteConfig
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Auto login when new site configuration is received, if possible.
 *
 * @param epicDispatchers Configured dispatchers used by auto login epic.
 * @return auth state dispatched by the auto login epic.
 */
internal fun autoLoginEpic(epicDispatchers: CoroutineDispatchers): Epic<SdkState> =
    Epic { action, getState -> getState.createAutoLoginFlow(epicDispatchers, action) }

/**
 * Creates a flow that attempts to autologin when the site configuration is updated.
 *
 * @param epicDispatchers Configured dispatchers used by auto login epic.
 * @param actions Flow that emits all of global state actions.
 * @return auth state dispatched by the auto login epic.
 */
private fun (() -> SdkState).createAutoLoginFlow(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<*>
): Flow<AuthenticationAction> {
    // flatMapMerge runs each Update's attempt concurrently; a newer update does not cancel one
    // still running, so outcomes can arrive out of order.
    return actions.filterIsInstance<ConfigurationAction.Update>().flatMapMerge {
        // Errors escaping this inner flow are logged and end only this attempt; the work runs on
        // the IO dispatcher.
        flow<AuthenticationAction> {
            val state = invoke()
            // Returns without emitting anything, not even ClearAuthentication.
            if (loginRequiredSelector(state).not()) return@flow

            val siteConfig = siteConfig(state)
            val endpoint = endpoint(state)
            if (siteConfig == null || endpoint == null) return@flow

            // Saves the client credentials, then authenticates with them
            try {
                // Emitted before any credential work, so it precedes the outcome on every path,
                // including failures.
                emit(AuthenticationAction.ClearAuthentication)
                val credentials =
                    ServiceLocator.getCredentialsManager()?.retrieve(
                        CredentialsStore.SaveCredentialsRequest(siteConfig, endpoint)
                    )

                // A missing credentials manager or auth service ends in AutoLoginFailure with no
                // error detail.
                val result = if (credentials != null) {
                    ServiceLocator.getAuthService()?.authenticate(credentials)
                } else null

                val successState = if (result == null) {
                    AuthenticationAction.AutoLoginFailure(AuthenticationSystemCode.AUTO_LOGIN_FAILURE)
                } else {
                    val token = result.token()
                    // A result without a token still fails, carrying the result's error and code.
                    if (token != null) {
                        AuthenticationAction.AutoLoginSuccess(token)
                    } else AuthenticationAction.AutoLoginFailure(
                        AuthenticationSystemCode.AUTO_LOGIN_FAILURE, result.error(), result.code()
                    )
                }
                emit(successState)
            } catch (e: Throwable) {
                // Any exception from saving or authenticating becomes a failure state that keeps
                // the cause.
                emit(AuthenticationAction.AutoLoginFailure(AuthenticationSystemCode.AUTO_LOGIN_FAILURE, e))
            }
        }.catch { ServiceLocator.getLogger().error(it) }.flowOn(epicDispatchers.ioDispatcher)
    }

}
