package com.quatato.android.state

import com.quatato.android.infrastructure.activitylifecycle.ActivityReducer
import com.quatato.android.infrastructure.authentication.AuthenticationReducer
import com.quatato.android.infrastructure.configuration.ConfigurationReducer
import com.quatato.android.infrastructure.features.adminconfig.AdminConfigReducer
import com.quatato.android.infrastructure.features.adminmode.AdminModeReducer
import com.quatato.android.infrastructure.features.captures.preferences.state.CapturePreferencesReducer
import com.quatato.android.infrastructure.features.codeless.CodelessReducer
import com.quatato.android.infrastructure.features.identity.IdentityReducer
import com.quatato.android.infrastructure.features.identitytransfer.IdentityTransferReducer
import com.quatato.android.infrastructure.features.interactions.DeviceInfoReducer
import com.quatato.android.infrastructure.features.interactions.InteractionReducer
import com.quatato.android.infrastructure.features.interactions.appinstall.AppInstallReducer
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsReducer
import com.quatato.android.infrastructure.features.optimizations.notifications.fullscreen.FullScreenNotificationReducer
import com.quatato.android.infrastructure.features.optout.OptOutReducers
import com.quatato.android.infrastructure.features.pokerchip.PokerchipReducer
import com.quatato.android.infrastructure.features.popover.PopOverReducer
import com.quatato.android.infrastructure.features.preview.PreviewReducer
import com.quatato.android.infrastructure.features.sdkmode.SdkModeReducer
import com.quatato.android.infrastructure.initialization.InitializationReducer
import com.quatato.android.infrastructure.login.LoginReducer
import com.quatato.android.infrastructure.network.ConnectivityReducers
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationReducer
import com.quatato.android.infrastructure.security.SecurityReducer
import com.quatato.sdk.state.Reducer
import com.quatato.sdk.state.combineReducers

/**
 * Builds the one reducer for SdkState out of the feature reducers listed below. A feature's
 * reducer takes part only if it is included in this list.
 */
fun createRootReducer(): Reducer<SdkState> {
    // Kotlin evaluates these arguments left to right, so each factory runs once per
    // createRootReducer call, in the order written. The results reach combineReducers in that same
    // order. Calling createRootReducer again runs every factory again.
    return combineReducers(
        ConfigurationReducer.reducer(),
        InitializationReducer.createReducer(),
        ConnectivityReducers.connectivityReducer(),
        SecurityReducer.createReducer(),
        DeviceInfoReducer.reducer(),
        IdentityTransferReducer.createReducer(),
        CodelessReducer.reducer(),
        ActivityReducer.createReducer(),
        AuthenticationReducer.reducer(),
        IdentityReducer.createReducer(),
        PopOverReducer.createReducer(),
        LoginReducer.createReducer(),
        SdkModeReducer.reducer(),
        PreviewReducer.createPreviewReducer(),
        InteractionReducer.createReducer(),
        PokerchipReducer.reducer(),
        AdminModeReducer.reducer(),
        PhoneConfigurationReducer.createReducer(),
        OptOutReducers.reducer(),
        AppInstallReducer.reducer(),
        FullScreenNotificationReducer.reducer(),
        AllowedInteractionsReducer.reducer(),
        CapturePreferencesReducer.createReducer(),
        AdminConfigReducer.reducer()
    )
}
