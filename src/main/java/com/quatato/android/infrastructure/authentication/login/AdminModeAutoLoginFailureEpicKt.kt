package com.quatato.android.infrastructure.authentication.login

import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.infrastructure.authentication.hasManuallyAuthenticatedSelector
import com.quatato.android.infrastructure.configuration.isConfigured as isSiteConfigured
import com.quatato.android.infrastructure.features.login.middleware
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.thunk.ThunkMiddleware
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow

/**
 * Only AutoLoginFailure actions reach the failure flow; every other action is ignored.
 */
internal fun adminModeAutoLoginFailureEpic(): Epic<SdkState> = Epic { action, getState ->
    return@Epic getState.createFailureFlow(action.filterIsInstance<AuthenticationAction.AutoLoginFailure>())
}

/**
 * Dispatches a [LoginMiddleware.middleware] thunk to launch admin access login when auto login
 * fails, only if the site is configured and admin access is available, else do nothing
 *
 * @return A stream containing the [LoginMiddleware.middleware] thunk middleware
 */
private fun (() -> SdkState).createFailureFlow(failureFlow: Flow<AuthenticationAction.AutoLoginFailure>): Flow<ThunkMiddleware<SdkState>> {
    return flow {
        failureFlow.collect {
            // A throw from the state read or selectors is logged and treated as "no thunk", so
            // later failures are still collected.
            val middleware = runCatching {
                // State is read when each failure arrives, not when the epic is created.
                val state = this@createFailureFlow.invoke()
                val isSiteConfigured = isSiteConfigured(state)
                val hasAdminAccess = hasManuallyAuthenticatedSelector(state)
                if (isSiteConfigured && hasAdminAccess) {
                    middleware()
                } else null
            }.onFailure {
                ServiceLocator.getLogger().error(it)
            }.getOrNull()

            // Without a configured site and admin access, the failure emits nothing.
            if (middleware != null) {
                emit(middleware)
            }
        }
    }
}
