/*
 * Folds admin-mode actions into SdkState by copying adminModeState with changed flags, leaving the
 * rest of SdkState alone.
 */
package com.quatato.android.infrastructure.features.adminmode

import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

/**
 * Exposes reduce through the shared Reducer interface.
 */
internal val reducer: Reducer<SdkState> = Reducer { state, action -> reduce(state, action) }

/**
 * The action is typed Any, so non-admin actions hit the else branch and return the same state.
 * StartUpdatingAction builds a fresh AdminModeState instead of copying, which clears
 * adminViewsCreated, any earlier failure code and throwable, and an open error dialog. The failure
 * branch records code and cause but leaves adminViewsCreated unchanged, so a failure after
 * creation still reads as created.
 */
private fun reduce(currentState: SdkState, action: Any): SdkState =
    when (action) {
      is AdminModeAction.StartUpdatingAction ->
        currentState.copy(
            adminModeState =
                AdminModeState(
                    isUpdatingAdminViews = true
                )
        )
      is AdminModeAction.AdminViewsCreatedAction ->
        currentState.copy(
            adminModeState =
                currentState.adminModeState.copy(
                    adminViewsCreated = true,
                    isUpdatingAdminViews = false
                )
        )
      is AdminModeAction.AdminViewsResetAction ->
        currentState.copy(
            adminModeState =
                currentState.adminModeState.copy(
                    adminViewsCreated = false,
                    isUpdatingAdminViews = false
                )
        )
      is AdminModeAction.UpdatingAdminViewFailure ->
        currentState.copy(
            adminModeState =
                currentState.adminModeState.copy(
                    adminViewsCreatedSystemCode = action.systemCode,
                    adminViewsCreatedThrowable = action.throwable,
                    isUpdatingAdminViews = false
                )
        )
      is AdminModeAction.ShowAdminErrorDialogAction ->
        currentState.copy(adminModeState = currentState.adminModeState.copy(isAdminErrorDialogOpen = true))

      is AdminModeAction.DismissAdminErrorDialogAction ->
        currentState.copy(adminModeState = currentState.adminModeState.copy(isAdminErrorDialogOpen = false))

      else -> currentState
    }
