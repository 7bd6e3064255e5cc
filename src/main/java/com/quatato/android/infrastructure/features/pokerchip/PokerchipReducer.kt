/*
 * Reduces SdkState for pokerchip and SDK mode actions by returning copies. Every other action
 * leaves the state unchanged. Pokerchip actions only change a flag on the existing PokerchipState,
 * and the safe call keeps a null state null. SDK mode actions create or drop the whole
 * PokerchipState.
 */
package com.quatato.android.infrastructure.features.pokerchip

import com.quatato.android.infrastructure.features.pokerchip.PokerchipAction.CancelPermissionRequestAction
import com.quatato.android.infrastructure.features.pokerchip.PokerchipAction.CloseInvalidMessageAction
import com.quatato.android.infrastructure.features.pokerchip.PokerchipAction.OpenInvalidMessageAction
import com.quatato.android.infrastructure.features.pokerchip.PokerchipAction.RequestRequiredPermissionsAction
import com.quatato.android.infrastructure.features.pokerchip.PokerchipAction.SetDrawOverPermissionDeniedAction
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.Reducer

fun reducer(): Reducer<SdkState> = Reducer { currentState, action -> reduce(currentState, action) }

private fun reduce(currentState: SdkState, action: Any): SdkState {
    when (action) {
        is PokerchipAction -> {
            // This is a when expression over the sealed PokerchipAction, so it must be exhaustive.
            // Each new action needs its own branch here.
            return when(action) {
                OpenInvalidMessageAction -> {
                    currentState.copy(pokerchipState = currentState.pokerchipState?.copy(isInvalidMessageOpen = true))
                }
                CloseInvalidMessageAction -> {
                    currentState.copy(pokerchipState = currentState.pokerchipState?.copy(isInvalidMessageOpen = false))
                }
                SetDrawOverPermissionDeniedAction -> {
                    currentState.copy(pokerchipState = currentState.pokerchipState?.copy(isDrawOverPermissionDenied = true))
                }
                RequestRequiredPermissionsAction -> {
                    currentState.copy(pokerchipState = currentState.pokerchipState?.copy(isRequestingRequiredPermissions = true))
                }
                CancelPermissionRequestAction -> {
                    currentState.copy(pokerchipState = currentState.pokerchipState?.copy(isRequestingRequiredPermissions = false))
                }
            }
        }
        // The pokerchip state only exists outside of runtime mode
        is SdkModeAction -> {
            return when {
                // Switching to RUNTIME discards every pokerchip flag.
                action.sdkMode == SdkMode.RUNTIME -> {
                    currentState.copy(pokerchipState = null)
                }
                // Any other mode creates default flags only when none exist. Moving between
                // non-runtime modes therefore keeps current flags, such as an open invalid
                // message.
                action.sdkMode != SdkMode.RUNTIME && currentState.pokerchipState == null -> {
                    currentState.copy(pokerchipState = PokerchipState())
                }
                else -> currentState
            }
        }
        else -> {

        }
    }

    // Actions of other types reach this line and pass through unchanged.
    return currentState
}
