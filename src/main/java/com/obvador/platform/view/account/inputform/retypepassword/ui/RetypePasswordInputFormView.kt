/*
 * Declares the contract for a two-field password confirmation widget: a FrameLayout that is also
 * an input form item for RetypePasswords, a Koin component and a lifecycle observer. Subclasses
 * provide both password layouts and the validator that judges the pair.
 */
package com.obvador.platform.view.account.inputform.retypepassword.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import com.obvador.platform.view.account.inputform.password.ui.PasswordTextInputLayout
import com.obvador.platform.view.account.inputform.retypepassword.model.RetypePasswords
import com.obvador.platform.view.account.inputform.ui.InputFormItem
import com.obvador.platform.view.account.inputform.validator.Validator
import org.koin.core.component.KoinComponent

abstract class RetypePasswordInputFormView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    InputFormItem<RetypePasswords>, KoinComponent, DefaultLifecycleObserver {

    abstract val inputValidator: Validator<RetypePasswords>

    abstract val passwordTextInputLayout: PasswordTextInputLayout

    abstract val retypePasswordTextInputLayout: PasswordTextInputLayout
}
