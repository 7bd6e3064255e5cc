/*
 * Turns each login success into a workspace fetch for the current site configuration. It emits
 * Loading and then FetchWorkspaceSuccess or FetchWorkspaceFailure on the IO dispatcher. State is
 * read once per triggering action.
 */
package com.quatato.android.infrastructure.configuration

import com.quatato.ServiceLocator
import com.quatato.android.domain.configuration.Workspace
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun loadWorkspaceEpic(epicDispatchers: CoroutineDispatchers) = Epic<SdkState> { actions, getState ->
    actions.filter {
        // Both explicit and automatic login successes trigger a load.
        it is AuthenticationAction.PerformLoginSuccess ||
                it is AuthenticationAction.AutoLoginSuccess
    }.flatMapMerge {
        // Each trigger gets its own inner flow, merged concurrently, so overlapping logins may
        // fetch in parallel.
        flow {
            try {
                val state = getState()
                val canLoadWorkspace = canLoadWorkspaceSelector(state)
                val siteConfig = siteConfig(state)
                // Only fetch the workspace when allowed and a site configuration is present.
                if (!canLoadWorkspace || siteConfig == null)
                    return@flow

                try {
                    emit(ConfigurationAction.Loading)

                    val workspaceResponse =
                        ServiceLocator.getDesignTimeApi()?.getWorkspaceId(siteConfig.key)

                    val action = if (workspaceResponse != null) {
                        // Takes the id of the first data entry; a null body, null data or null id
                        // leaves workspaceId null.
                        val workspaceId = workspaceResponse.body()?.data?.get(0)?.id

                        if (workspaceResponse.isSuccessful && workspaceId != null) {
                            ConfigurationAction.FetchWorkspaceSuccess(
                                Workspace(workspaceId)
                            )
                        } else null
                    } else null

                    // A null API, an unsuccessful response or a missing id all become a failure
                    // without a cause.
                    emit(
                        action
                            ?: ConfigurationAction.FetchWorkspaceFailure(
                                SystemCode.ERROR_FETCHING_WORKSPACE,
                                null
                            )
                    )
                } catch (t: Throwable) {
                    // Any exception during the request, including after Loading was emitted,
                    // becomes a failure carrying the throwable.
                    emit(
                        ConfigurationAction.FetchWorkspaceFailure(
                            SystemCode.ERROR_FETCHING_WORKSPACE,
                            t
                        )
                    )
                }
            } catch (t: Throwable) {
                // Errors outside the request, such as while reading state or selectors, are only
                // logged and end this flow without emitting.
                ServiceLocator.getLogger().error(t)
            }
        }.flowOn(epicDispatchers.ioDispatcher)
    }
}
