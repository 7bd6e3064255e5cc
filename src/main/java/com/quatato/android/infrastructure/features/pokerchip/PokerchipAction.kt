/*
 * Defines the pokerchip actions as singleton objects, which the reducer matches by identity to set
 * or clear flags in PokerchipState.
 */
package com.quatato.android.infrastructure.features.pokerchip

sealed class PokerchipAction {
    object OpenInvalidMessageAction: PokerchipAction()
    object CloseInvalidMessageAction: PokerchipAction()
    object SetDrawOverPermissionDeniedAction: PokerchipAction()
    object RequestRequiredPermissionsAction: PokerchipAction()
    object CancelPermissionRequestAction: PokerchipAction()
}
