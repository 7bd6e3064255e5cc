package com.obvador.app.platform.presentation.system

import androidx.appcompat.app.AlertDialog
import com.obvador.app.platform.model.DialogMessage

/**
 * In AlertDialogDisplay, a null negativeButtonText gives a one-button dialog; otherwise a second
 * button is added that only closes the dialog.
 */
interface DialogDisplay {

    /**
     * Shows an error message in a dialog.
     *
     * @param message Error message
     *
     */
    fun showError(message: String)

    /**
     * Creates a builder that can be used to show a dialog.
     *
     * @return Builder of the generated dialog
     * @see [AlertDialog.Builder]
     *
     */

    fun createBuilder(): AlertDialog.Builder

    /**
     * Shows a message in a dialog.
     *
     * @param dialogMessage Dialog message
     *
     */
    fun showMessage(dialogMessage: DialogMessage)

    /**
     * Shows a message in a dialog.
     *
     * @param title Dialog title
     * @param message Dialog message
     * @param positiveButtonText Positive button text
     * @param negativeButtonText Negative button text
     * @param callback Callback for the positive button
     *
     */
    fun show(title: String, message: String, positiveButtonText: String,
             negativeButtonText: String? = null, callback: (() -> Unit)?)
}
