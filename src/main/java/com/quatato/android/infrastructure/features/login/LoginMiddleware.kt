/*
 * Supplies a thunk middleware whose block checks whether the login screen must be opened. It opens
 * LoginActivity only when the SDK is configured, the mode check passes, the login screen is not
 * already visible and a current activity is available. Before starting the activity it dispatches
 * OpenLoginScreen, and any exception is logged rather than propagated.
 */
package com.quatato.android.infrastructure.features.login

import android.content.Intent
import com.quatato.ServiceLocator.getLogger
import com.quatato.android.infrastructure.activitylifecycle.activitySelector
import com.quatato.android.infrastructure.configuration.isConfigured as configured
import com.quatato.android.infrastructure.features.sdkmode.isNullOrRuntimeSelector
import com.quatato.android.infrastructure.login.LoginActivity
import com.quatato.android.infrastructure.login.LoginScreenAction
import com.quatato.android.infrastructure.login.LoginSelectors
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.ActionDispatcher
import com.quatato.sdk.state.middleware.thunk.ThunkMiddleware

internal fun middleware(): ThunkMiddleware<SdkState> = ThunkMiddleware { dispatch, getState ->
   checkLoginRequired(dispatch, getState)
}

@Suppress("SwallowedException")
private fun checkLoginRequired(
   dispatcher: ActionDispatcher,
   getState: () -> SdkState
) {
   try {
      val state = getState()
      val configured = configured(state)
      // runtime is true only when isNullOrRuntimeSelector returns false for the state.
      val runtime = !isNullOrRuntimeSelector(state)
      val loginNotOpen = !LoginSelectors.loginScreenVisible(state)

      if (configured && runtime && loginNotOpen) {
         val activity = activitySelector(state)

         // Without a current activity nothing is dispatched or started.
         if (activity != null) {
            // The action is dispatched before startActivity, so the state records the open request
            // first.
            dispatcher(LoginScreenAction.OpenLoginScreen)

            activity.startActivity(Intent(activity, LoginActivity::class.java))
         }
      }
   } catch (others: Exception) {
      // Failures from selectors, dispatch or startActivity are logged and swallowed.
      getLogger().error(others)
   }
}
