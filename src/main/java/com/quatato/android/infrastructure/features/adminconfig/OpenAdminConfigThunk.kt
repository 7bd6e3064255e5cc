/*
 * Thunk that dispatches a log-file clear event and then opens the admin screens. openAdminConfig
 * first dispatches LogConfigEvent.ClearLogFile, then asks the activity selector for the current
 * activity and starts AdminContainerActivity from it with a container-type extra. Any exception
 * along the way is logged and swallowed.
 */
package com.quatato.android.infrastructure.features.adminconfig

import android.content.Intent
import com.quatato.ServiceLocator
import com.quatato.adminscreens.AdminContainerActivity
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.ActionDispatcher
import com.quatato.sdk.state.middleware.thunk.ThunkMiddleware

fun openAdminConfigThunk(): ThunkMiddleware<SdkState> =
    ThunkMiddleware { actionDispatcher: ActionDispatcher, getState: () -> SdkState ->
        openAdminConfig(actionDispatcher, getState)
    }

private fun openAdminConfig(dispatcher: ActionDispatcher, getState: () -> SdkState) {
    try {
        val state = getState()
        // This is dispatched before the activity lookup, so the event goes out even when no
        // activity is found.
        dispatcher.dispatch(LogConfigEvent.ClearLogFile)
        // Opens the admin screens on top of the current activity, if there is one.
        com.quatato.android.infrastructure.activitylifecycle.activitySelector.invoke(state)?.apply {
            val intent = Intent(this, AdminContainerActivity::class.java)
            intent.putExtra("CONTAINER_TYPE", "ADMIN_CONFIG")
            startActivity(intent)
        }
    } catch (exception: Exception) {
        // Errors are only logged, so callers never see a failure from this thunk.
        ServiceLocator.getLogger().error(exception)
    }
}
