/*
 * Turns an ErrorMessage into display text, looking up resource ids through the Context.
 */
package com.obvador.platform.view.account.inputform.model

import android.content.Context

fun ErrorMessage.resolveText(context: Context): String = when (this) {
    is ErrorMessage.Text -> this.text
    is ErrorMessage.Resource -> context.getString(this.resourceId)
}
