/*
 * Turns each ConfigurationAction into a new SdkState by copying the current one, and returns any
 * other action's state unchanged. Most branches change configurationState only if it already
 * exists. Only Update creates a ConfigurationState when there is none. Workspace fetching moves
 * through these actions: Loading sets isFetchingWorkspace and clears the fetch error fields, then
 * Success or Failure clears the flag. For touchpoints, Dismiss sets isCreatingTouchpoint, while
 * CreateTouchpointFailure and ClearError reset it.
 */
package com.quatato.android.infrastructure.configuration

import com.quatato.android.domain.configuration.DomainConfiguration
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

/**
 * A reducer function to update the current SdkState based on
 * the action.
 */
object ConfigurationReducer {

    /**
     * Any action that is not a ConfigurationAction returns the state as it was.
     */
    fun reducer(): Reducer<SdkState> = Reducer { currentState, anyAction ->
        val action = anyAction as? ConfigurationAction ?: return@Reducer currentState

        // The when is the lambda's result, so it must cover every ConfigurationAction subtype.
        // Adding a subtype requires a new branch here.
        when (action) {
            // Only the flag changes. createTouchpointSystemCode and createTouchpointError keep
            // their values.
            ConfigurationAction.ClearError -> currentState.copy(
                configurationState = currentState.configurationState?.copy(isCreatingTouchpoint = false)
            )
            is ConfigurationAction.CreateTouchpointFailure -> currentState.copy(
                configurationState = currentState.configurationState?.copy(
                    isCreatingTouchpoint = false,
                    createTouchpointSystemCode = action.systemCode,
                    createTouchpointError = action.throwable
                )
            )
            // Clears both touchpoint error fields together, so a later CreateTouchpointFailure is
            // the only error present.
            ConfigurationAction.Dismiss -> currentState.copy(
                configurationState = currentState.configurationState?.copy(
                    isCreatingTouchpoint = true,
                    createTouchpointSystemCode = null,  // reset any previous error
                    createTouchpointError = null
                )
            )
            is ConfigurationAction.FetchWorkspaceFailure -> currentState.copy(
                configurationState = currentState.configurationState?.copy(
                    configuration = currentState.configurationState.configuration?.copy(workspace = null),
                    isFetchingWorkspace = false,
                    fetchWorkspaceError = action.throwable,
                    fetchWorkspaceSystemCode = action.systemCode
                )
            )
            is ConfigurationAction.FetchWorkspaceSuccess -> {
                // An existing configuration changes only its workspace. Otherwise a new
                // DomainConfiguration holding just this workspace is built. It is stored only if
                // configurationState exists with a null configuration.
                val configuration = currentState.configurationState?.configuration?.copy(workspace = action.workspace)
                    ?: DomainConfiguration(workspace = action.workspace)

                // The fetch error fields are left as they are. Loading cleared them before the
                // fetch began.
                currentState.copy(
                    configurationState = currentState.configurationState?.copy(
                        configuration = configuration,
                        isFetchingWorkspace = false
                    )
                )
            }
            // Clears the previous fetch's error and system code so a new fetch starts without
            // them.
            ConfigurationAction.Loading -> currentState.copy(
                configurationState = currentState.configurationState?.copy(
                    isFetchingWorkspace = true,
                    fetchWorkspaceError = null,
                    fetchWorkspaceSystemCode = null
                )
            )
            is ConfigurationAction.Update -> {

                val workspace = when {
                    // An incoming workspace id that is non-empty replaces the current workspace. A
                    // null workspace, or one with an empty id, keeps it. For example, an
                    // incoming id "a" stores the incoming workspace, while an incoming id "" keeps
                    // the old one.
                    action.configuration.workspace?.id.isNullOrEmpty().not() -> {
                        action.configuration.workspace
                    }

                    else -> currentState.configurationState?.configuration?.workspace
                }

                // Every listed incoming field replaces the current one, and the workspace follows
                // the rule above. DomainConfiguration fields not listed keep their current values.
                // With no current configuration, the incoming one is stored unchanged, including a
                // workspace with an empty id.
                val configuration = currentState.configurationState?.configuration?.copy(
                    siteKey = action.configuration.siteKey,
                    touchpoint = action.configuration.touchpoint,
                    thinstance = action.configuration.thinstance,
                    mode = action.configuration.mode,
                    workspace = workspace,
                    apiKey = action.configuration.apiKey,
                    sharedSecret = action.configuration.sharedSecret,
                    userId = action.configuration.userId
                ) ?: action.configuration

                // This is the only branch that creates a ConfigurationState when none exists.
                currentState.copy(
                    configurationState = currentState.configurationState?.copy(configuration = configuration)
                        ?: ConfigurationState(configuration = configuration)
                )
            }
            is ConfigurationAction.UpdateWorkspace -> {
                // Same merge as FetchWorkspaceSuccess, but the fetch flags are left untouched.
                val configuration = currentState.configurationState?.configuration?.copy(workspace = action.workspace)
                    ?: DomainConfiguration(workspace = action.workspace)

                currentState.copy(
                    configurationState = currentState.configurationState?.copy(
                        configuration = configuration
                    )
                )
            }
        }
    }
}
