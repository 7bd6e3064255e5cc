/*
 * Updates SdkState.appInstallState for the app-install actions. A load raises and lowers
 * loadingAppInstallSent, a send raises and lowers sendingAppInstall, and a loaded install time is
 * stored as given. Any other action returns the state unchanged.
 */
package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

object AppInstallReducer {
    fun reducer(): Reducer<SdkState> = Reducer { state, action ->
        val appInstall = state.appInstallState
        when (action) {
            // Loading raises the flag and both Result and Error lower it, but only Result sets
            // appInstallSent.
            AppInstallActions.Loading -> state.copy(appInstallState = appInstall.copy(loadingAppInstallSent = true))
            is AppInstallActions.Result -> state.copy(
                appInstallState = appInstall.copy(appInstallSent = action.appInstallSent, loadingAppInstallSent = false)
            )
            is AppInstallActions.Error -> state.copy(appInstallState = appInstall.copy(loadingAppInstallSent = false))
            // A successful send sets appInstallSent to true whatever the load found, and its key
            // and value are not kept in this state. A send error only lowers sendingAppInstall and
            // leaves appInstallSent as it was.
            AppInstallActions.SendingAppInstall -> state.copy(appInstallState = appInstall.copy(sendingAppInstall = true))
            is AppInstallActions.AppInstallSuccessAction -> state.copy(
                appInstallState = appInstall.copy(appInstallSent = true, sendingAppInstall = false)
            )
            is AppInstallActions.AppInstallErrorAction -> state.copy(appInstallState = appInstall.copy(sendingAppInstall = false))
            is AppInstallActions.AppInstallTimeLoaded -> state.copy(appInstallState = appInstall.copy(appInstallTime = action.appInstallTime))
            else -> state
        }
    }
}
