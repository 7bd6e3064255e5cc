/*
 * Holds a validation error as either a string resource id or literal text.
 */
package com.obvador.platform.view.account.inputform.model

import androidx.annotation.StringRes

sealed class ErrorMessage {
    data class Resource(@StringRes val resourceId: Int) : ErrorMessage()
    data class Text(val text: String) : ErrorMessage()
}
