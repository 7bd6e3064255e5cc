/*
 * Builds a thunk that reads the current SdkState when it runs, selects an activity from that state
 * and starts AdminContainerActivity with an extra that chooses the SDK config container. If the
 * selector returns no activity, nothing is started. Any exception raised while doing this is
 * logged and not rethrown, so dispatching the thunk never fails.
 */
package com.quatato.android.infrastructure.features.adminconfig.sdkconfig

import android.content.Intent
import com.quatato.ServiceLocator
import com.quatato.adminscreens.AdminContainerActivity
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.ActionDispatcher
import com.quatato.sdk.state.middleware.thunk.ThunkMiddleware

fun openSdkConfigThunk(): ThunkMiddleware<SdkState> = ThunkMiddleware { dispatch, getState ->
    openSdkConfigScreen(dispatch, getState)
}

private fun openSdkConfigScreen(dispatch: ActionDispatcher, getState: () -> SdkState) {
    try {
        val state = getState()
        val activity = com.quatato.android.infrastructure.activitylifecycle.activitySelector(state)
        if (activity != null) {
            val intent = Intent(activity, AdminContainerActivity::class.java)
            intent.putExtra("CONTAINER_TYPE", "SDK_CONFIG")
            activity.startActivity(intent)
        }
    } catch (e: Exception) {
        ServiceLocator.getLogger().error(e)
    }
}
