/*
 * Two thunks open the admin-mode screen from the current activity, but only when the state says
 * the SDK is configured and in design-time mode. Each reads the state once, then takes the
 * activity, builds an intent with `buildIntent` and starts it. The first opens the PREFERENCES
 * section and then records the interaction id by dispatching an action. The second opens the
 * CAPTURE section for display elements, using the interaction id and selected entry name already
 * in state. Both log failures under the same error code.
 */
package com.quatato.android.infrastructure.features.captures.preferences.state

import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.features.adminmode.buildIntent
import com.quatato.android.infrastructure.features.adminmode.AdminModeSection
import com.quatato.android.infrastructure.features.captures.CaptureErrorCode
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.middleware.thunk.ThunkMiddleware

/**
 * Opens the preferences section only when the SDK is configured and in a design-time mode;
 * otherwise nothing happens. Failures are logged, not rethrown.
 */
fun openPreferencesThunk(interactionId: String): ThunkMiddleware<SdkState> =
    ThunkMiddleware { dispatcher, getState ->
        try {
            val state = getState()

            // Both selectors must return true, and `&&` means the design-time check runs only once
            // the configured check passes.
            if (com.quatato.android.infrastructure.configuration.isConfigured.invoke(state) &&
                com.quatato.android.infrastructure.features.sdkmode.isInDesignTimeModeSelector.invoke(state)) {

                val activity = com.quatato.android.infrastructure.activitylifecycle.activitySelector.invoke(state)

                // With no current activity, nothing is started and no action is dispatched.
                activity?.let {
                    it.startActivity(
                        buildIntent(
                            context = it.applicationContext,
                            containerType = AdminModeSection.PREFERENCES
                        )
                    )
                    // The action is dispatched only after `startActivity` returns, so if launching
                    // throws, the interaction id is never stored.
                    dispatcher.dispatch(CapturePreferencesAction.UpdateCapturePreferencesInteractionId(interactionId))
                }
            }
        } catch (throwable: Exception) {
            // Only `Exception` subclasses are caught here, so a thrown `Error` still escapes the
            // thunk.
            ServiceLocator.getLogger().log(CaptureErrorCode.ERROR_OPENING_PREFERENCES, throwable)
        }
    }

/**
 * Unlike `openPreferencesThunk`, this thunk takes no argument and dispatches nothing; all its data
 * comes from the state snapshot.
 */
fun openDisplayElementPreferencesThunk(): ThunkMiddleware<SdkState> =
    ThunkMiddleware { _, getState ->
        try {
            val state = getState()

            if (com.quatato.android.infrastructure.configuration.isConfigured.invoke(state) &&
                com.quatato.android.infrastructure.features.sdkmode.isInDesignTimeModeSelector.invoke(state)) {

                val activity = com.quatato.android.infrastructure.activitylifecycle.activitySelector.invoke(state)

                activity?.let {
                    // Both values come from the same state snapshot and are passed to the intent
                    // as `interactionId` and `interactionPath`.
                    val appId = interactionIdSelector.invoke(state)
                    val threadName = selectedEntryNameSelector.invoke(state)
                    it.startActivity(
                        buildIntent(
                            context = it.applicationContext,
                            interactionId = appId,
                            interactionPath = threadName,
                            containerType = AdminModeSection.CAPTURE,
                            captureElementType = "DISPLAY_ELEM"
                        )
                    )
                }
            }
        } catch (throwable: Exception) {
            ServiceLocator.getLogger().log(CaptureErrorCode.ERROR_OPENING_PREFERENCES, throwable)
        }
    }
