/*
 * Supplies the password field of a retype-password form by looking up the cuif_password view
 * inside the given form view.
 */
package com.obvador.platform.view.account.inputform.retypepassword.ui

import com.obvador.platform.view.account.inputform.R
import com.obvador.platform.view.account.inputform.password.ui.PasswordTextInputLayout

internal class PasswordLayoutFinder(private val view: PoqRetypePasswordInputFormView) : () -> PasswordTextInputLayout {
    override fun invoke(): PasswordTextInputLayout {
        return view.findViewById(R.id.cuif_password)
    }
}
