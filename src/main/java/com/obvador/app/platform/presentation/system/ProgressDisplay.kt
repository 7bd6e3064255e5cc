package com.obvador.app.platform.presentation.system

/**
 * ProgressDialogDisplay makes the dialog non-cancellable, so callers must call dismiss() to close
 * it.
 */
interface ProgressDisplay {

    /**
     * Shows a progress message.
     *
     * @param message Message to display
     *
     */
    fun showProgress(message: String)

    /**
     * Dismiss the progress message.
     *
     */
    fun dismiss()
}
