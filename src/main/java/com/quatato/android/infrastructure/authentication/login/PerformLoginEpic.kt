/*
 * Turns each PerformLoginStart action into a login result action by calling the cached auth
 * service on the IO dispatcher. The epic reads the current state through getState and skips the
 * call when the SDK is not configured or already holds an access token. Otherwise it maps the
 * service result to PerformLoginSuccess or PerformLoginFailure. Because of mapLatest, a newer
 * PerformLoginStart cancels a login still in flight, so only the latest request yields a result.
 */
package com.quatato.android.infrastructure.authentication.login

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.authentication.AuthenticationAction.PerformLoginFailure
import com.quatato.android.infrastructure.authentication.AuthenticationAction.PerformLoginStart
import com.quatato.android.infrastructure.authentication.AuthenticationAction.PerformLoginSuccess
import com.quatato.android.infrastructure.authentication.hasAccessTokenSelector
import com.quatato.android.infrastructure.configuration.isConfigured
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

fun performLoginEpic(epicDispatchers: CoroutineDispatchers) = Epic<SdkState> { actions, getState ->
    performLoginEpicFlow(epicDispatchers, actions, getState)
}

@Suppress("TooGenericExceptionCaught")
private fun performLoginEpicFlow(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    getState: () -> SdkState
) = actions.filterIsInstance<PerformLoginStart>()
    .mapLatest { action ->
        val currentState = getState()
        // Both checks read the same state snapshot taken above, so they describe one consistent
        // state.
        val configured = isConfigured(currentState)
        val alreadyAuthenticated = hasAccessTokenSelector(currentState)

        // Only this branch calls the service; in the other case NoAction is emitted, so each
        // handled start still maps to one action.
        if (configured && !alreadyAuthenticated) {
            try {
                // A missing cached auth service makes result null, which leads to the plain
                // failure below rather than an exception.
                val result = ServiceLocator.getCachedAuthService()?.authenticate(action.clientCredentials)

                if (result != null) {
                    // A result without a token becomes a failure carrying that result's error and
                    // code.
                    result.token()?.let {
                        PerformLoginSuccess(it, action.clientCredentials, action.rememberMe)
                    } ?: PerformLoginFailure(
                        SystemCode.PERFORM_LOGIN_FAILURE, result.error(), result.code()
                    )
                } else {
                    PerformLoginFailure(SystemCode.PERFORM_LOGIN_FAILURE)
                }
            } catch (throwable: Throwable) {
                // Exceptions from the service become a failure action holding the throwable
                // instead of reaching the outer catch.
                PerformLoginFailure(SystemCode.PERFORM_LOGIN_FAILURE, throwable)
            }
        } else {
            EpicAction.NoAction
        }
    }.catch { throwable ->
        ServiceLocator.getLogger().error(throwable)
        // Errors escaping the mapping are logged, and a single NoAction is emitted in place of a
        // result.
        emit(EpicAction.NoAction)
    }.flowOn(epicDispatchers.ioDispatcher)
