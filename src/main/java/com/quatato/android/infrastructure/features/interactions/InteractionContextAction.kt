/*
 * Declares the interaction actions: start, clear and refresh as singletons, a load failure
 * carrying a LogEvent code and an optional throwable, and a flag for updating on-screen
 * interactions.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.sdk.logging.LogEvent

sealed class InteractionContextAction {
    object StartInteractions : InteractionContextAction()
    object ClearInteractions : InteractionContextAction()
    object RefreshInteractions : InteractionContextAction()
    data class LoadInteractionContextFailure(val systemCode: LogEvent, val throwable: Throwable?) :
        InteractionContextAction()

    data class UpdateOnScreenInteractions(val updatingOnScreenInteractions: Boolean) :
        InteractionContextAction()
}
