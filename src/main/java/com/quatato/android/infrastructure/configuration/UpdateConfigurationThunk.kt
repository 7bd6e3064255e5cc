package com.quatato.android.infrastructure.configuration

import com.quatato.ServiceLocator
import com.quatato.android.domain.configuration.Configuration
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.features.adminconfig.LogConfigEvent
import com.quatato.android.infrastructure.features.adminconfig.LogConfigSelectors
import com.quatato.android.infrastructure.features.preview.LoadReleasesResult
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.state.SdkState
import com.quatato.mobile.configuration.ConfigurationMode
import com.quatato.sdk.state.ActionDispatcher
import com.quatato.sdk.state.middleware.thunk.ThunkMiddleware

/**
 * Thunk that stores a new configuration and updates the SDK mode to match it.
 */
fun create(configuration: Configuration?) =
        ThunkMiddleware<SdkState> { dispatcher: com.quatato.sdk.state.ActionDispatcher, getState: () -> SdkState ->
            updateConfiguration(configuration, dispatcher, getState)
        }

/**
 * Returns the result of dispatching the configuration update, or [Unit] when updating failed.
 */
private fun updateConfiguration(
        configuration: Configuration?,
        dispatcher: ActionDispatcher,
        getState: () -> SdkState): Any? {
    // Failures are logged and yield Unit, but dispatches made before the failure are not undone.
    return try {
        // update our configuration in our state
        val result = dispatcher.dispatch(ConfigurationAction.Update(configuration ?: Configuration()))

        // State is read after dispatching the update, so the selectors below see the new
        // configuration.
        val state = getState()
        val configMode = com.quatato.android.infrastructure.configuration.mode(state)
        val isConfigured = com.quatato.android.infrastructure.configuration.isConfigured(state)

        // USER mode always runs in SdkMode.RUNTIME.
        //
        // ADMIN mode switches to SdkMode.DESIGN_TIME_OFF when the SDK is in RUNTIME
        // or the configuration is not valid.
        if (configMode == ConfigurationMode.ADMIN) {
            val sdkMode = com.quatato.android.infrastructure.features.sdkmode.sdkModeSelector(state)
            // An ADMIN configuration that is valid and already outside RUNTIME keeps its current
            // SDK mode.
            if (sdkMode ==  com.quatato.android.infrastructure.features.sdkmode.SdkMode.RUNTIME || !isConfigured) {
                dispatcher.dispatch(SdkModeAction.Update(SdkMode.DESIGN_TIME_OFF))
            }
        } else {
            // Make sure we are in runtime
            dispatcher.dispatch(SdkModeAction.Update(SdkMode.RUNTIME))
        }

        // check to see if we need to cancel preview because of our state change
        if (com.quatato.android.infrastructure.features.preview.isPreviewVisible(state)) {
            // Uses the same snapshot as the mode checks, taken before the mode dispatches above.
            dispatcher.dispatch(LoadReleasesResult.Cancelled)
        }

        // if we're set to start reporting, start that back up.
        if( LogConfigSelectors.logEnabledSelector(state)) {
            // Logging restarts on every configuration update while logging is enabled.
            dispatcher.dispatch(LogConfigEvent.StartLogging)
        }
        // Returns the result of the configuration update dispatch, not of the later mode or
        // logging dispatches.
        result
    } catch (e: Exception) {
        ServiceLocator.getLogger().log(SystemCode.ERROR_UPDATING_CONFIGURATION, e)
        Unit
    }
}
