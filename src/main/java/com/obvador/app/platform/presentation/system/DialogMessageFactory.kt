package com.obvador.app.platform.presentation.system

import com.obvador.app.platform.model.DialogMessage

/**
 * Defines the service that creates a [DialogMessage] object based in a specific view logic.
 *
 */
interface DialogMessageFactory {

    /**
     * Creates a new [DialogMessage].
     *
     * @param message Display message
     *
     */
    fun createDialogMessage(message: String) : DialogMessage
}
