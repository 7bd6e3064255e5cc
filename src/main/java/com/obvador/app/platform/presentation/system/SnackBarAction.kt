package com.obvador.app.platform.presentation.system

import android.view.View

/**
 * Represents an action attached to a [Snackbar].
 *
 * @property action Action to be performed when the user clicks in the element
 * @property text Text of the snack bar element
 */
data class SnackBarAction(val text: String, val action: View.OnClickListener)
