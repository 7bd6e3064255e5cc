package com.obvador.app.platform.presentation.system

import android.view.View

/**
 * Provides a set of methods to display [Snackbar] elements that contain information
 * to the final user.
 *
 */
interface SnackBarDisplay {

    /**
     * Dismisses a snack bar. The actual snackbar dismissed can be different from the one corresponding
     * this call. It is just the last snack bar shown by the implementor of this interface.
     *
     */
    fun dismissSnackBar()

    /**
     * Shows a snack bar that keeps on screen until the user or the view itself takes an action
     * for it to dismiss.
     *
     * @param view View to which the snack bar is attached to
     * @param message Message to show
     *
     */
    fun showIndefinite(view: View, message: String)

    /**
     * Shows a snack bar.
     *
     * @param view View attached to the snack bar.
     * @param [message] to display.
     * @param [length] length of the message to be displayed.
     * @param [action] Optional action to be executed.
     *
     */
    fun showSnackBar(view: View, message: String, length: Int, action: SnackBarAction? = null)

    /**
     * Shows a message in a snack bar with the [Snackbar.LENGTH_LONG] duration.
     *
     * @param view View attached to the snack bar.
     * @param [message] to display.
     * @param [action] Optional action to be executed
     *
     */
    fun showShortSnackBar(view: View, message: String, action: SnackBarAction? = null)
}
