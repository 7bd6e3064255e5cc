/*
 * Builds the SDK's root state reducer by combining the reducers of each infrastructure and feature
 * module into one Reducer<SdkState>. The import aliases are needed because several modules expose
 * top-level members with the same name, such as createReducer, getReducer or reducer. The JvmName
 * annotation lets Java callers reach createRootReducer as a static method of RootStateFactory.
 */
@file:JvmName("RootStateFactory")

package com.quatato.android.state

import com.quatato.android.infrastructure.activitylifecycle.createReducer as activityReducer
import com.quatato.android.infrastructure.authentication.getReducer as authenticationReducer
import com.quatato.android.infrastructure.configuration.ConfigurationReducer
import com.quatato.android.infrastructure.features.adminconfig.AdminConfigReducer
import com.quatato.android.infrastructure.features.adminmode.reducer as adminModeReducer
import com.quatato.android.infrastructure.features.captures.preferences.state.createReducer as capturePreferencesReducer
import com.quatato.android.infrastructure.features.codeless.CodelessReducer
import com.quatato.android.infrastructure.features.identity.createReducer as identityReducer
import com.quatato.android.infrastructure.features.identitytransfer.createReducer as identityTransferReducer
import com.quatato.android.infrastructure.features.interactions.DeviceInfoReducer
import com.quatato.android.infrastructure.features.interactions.createReducer as interactionReducer
import com.quatato.android.infrastructure.features.interactions.appinstall.AppInstallReducer
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsReducer
import com.quatato.android.infrastructure.features.optimizations.notifications.fullscreen.FullScreenNotificationReducer
import com.quatato.android.infrastructure.features.optout.reducer as optOutReducer
import com.quatato.android.infrastructure.features.pokerchip.reducer as pokerchipReducer
import com.quatato.android.infrastructure.features.popover.createReducer as popOverReducer
import com.quatato.android.infrastructure.features.preview.createPreviewReducer
import com.quatato.android.infrastructure.features.sdkmode.SdkModeReducer
import com.quatato.android.infrastructure.initialization.InitializationReducer
import com.quatato.android.infrastructure.login.LoginReducer
import com.quatato.android.infrastructure.network.connectivityReducer
import com.quatato.android.infrastructure.phoneconfiguration.createReducer as phoneConfigurationReducer
import com.quatato.android.infrastructure.security.securityReducer
import com.quatato.sdk.state.Reducer
import com.quatato.sdk.state.combineReducers

/**
 * Each call invokes 22 reducer factories again. adminModeReducer and optOutReducer are passed as
 * they are rather than invoked, so they must stay reducer values and not become factory functions.
 */
fun createRootReducer(): Reducer<SdkState> {
    // A module's reducer only becomes part of the root reducer if it is listed here, so a new
    // state slice needs an entry in this argument list. combineReducers receives the 24 reducers
    // in the order shown.
    return combineReducers(
        ConfigurationReducer.reducer(),
        InitializationReducer.createReducer(),
        connectivityReducer(),
        securityReducer(),
        DeviceInfoReducer.reducer(),
        identityTransferReducer(),
        CodelessReducer.reducer(),
        activityReducer(),
        authenticationReducer(),
        identityReducer(),
        popOverReducer(),
        LoginReducer.createReducer(),
        SdkModeReducer.reducer(),
        createPreviewReducer(),
        interactionReducer(),
        pokerchipReducer(),
        adminModeReducer,
        phoneConfigurationReducer(),
        optOutReducer,
        AppInstallReducer.reducer(),
        FullScreenNotificationReducer.reducer(),
        AllowedInteractionsReducer.reducer(),
        capturePreferencesReducer(),
        AdminConfigReducer.reducer()
    )
}
