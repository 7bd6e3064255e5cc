/*
 * Sets up a text input layout as a password field during construction, giving it masked text
 * input, a show or hide toggle end icon, and a default hint.
 */
package com.obvador.platform.view.account.inputform.password.ui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.obvador.platform.view.account.inputform.InputFormStringIds
import com.obvador.platform.view.account.inputform.ui.PoqInputFormTextInputLayout

/**
 * To configure [com.google.android.material.textfield.TextInputLayout] to act as password form.
 */
open class PasswordTextInputLayout(
    context: Context,
    attrs: AttributeSet?
) : PoqInputFormTextInputLayout(context, attrs) {

    init {
        editText?.run {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        endIconMode = END_ICON_PASSWORD_TOGGLE
        editText?.typeface = typeface
        // A hint already set on the layout is kept, and the default password hint is used only
        // when the hint is null or empty.
        if (hint.isNullOrEmpty()) {
            hint = resources.getString(InputFormStringIds.passwordHint)
        }
        editText?.contentDescription = " "
    }
}
