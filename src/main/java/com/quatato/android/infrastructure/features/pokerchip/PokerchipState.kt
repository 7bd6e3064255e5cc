/*
 * Pokerchip flags: draw-over denial defaults to null, meaning not recorded, and the other flags
 * default to false.
 */
package com.quatato.android.infrastructure.features.pokerchip

data class PokerchipState(val isInvalidMessageOpen: Boolean = false,
                                   val isDrawOverPermissionDenied: Boolean? = null,
                                   val isRequestingRequiredPermissions: Boolean = false)
