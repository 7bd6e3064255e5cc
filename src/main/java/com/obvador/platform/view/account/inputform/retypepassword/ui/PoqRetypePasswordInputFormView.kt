/*
 * Builds the retype-password form. Construction inflates the layout into this view, adds the
 * injected RetypePasswordFormModel to the Koin-provided validator, and then shows the validator's
 * errors on the confirmation field. Both field layouts are looked up lazily, so the lookups run
 * only after the layout has been inflated. validate checks each field on its own before handing
 * both texts to the validator as a RetypePasswords pair.
 */
package com.obvador.platform.view.account.inputform.retypepassword.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.account.inputform.R
import com.obvador.platform.view.account.inputform.model.resolveText
import com.obvador.platform.view.account.inputform.retypepassword.model.RetypePasswordFormModel
import com.obvador.platform.view.account.inputform.retypepassword.model.RetypePasswords
import com.obvador.platform.view.account.inputform.validator.Validator
import org.koin.core.component.inject
import org.koin.core.qualifier.named

open class PoqRetypePasswordInputFormView(context: Context, attrs: AttributeSet?) : RetypePasswordInputFormView(
    context,
    attrs
) {

    /**
     * Resolved by Koin under this qualifier; the delegate defers the lookup until init first uses
     * it.
     */
    final override val inputValidator: Validator<RetypePasswords> by inject(named("retypePasswordInputValidatorName"))

    override val passwordTextInputLayout by lazy {
        PasswordLayoutFinder(this)()
    }

    override val retypePasswordTextInputLayout by lazy {
        RetypeLayoutFinder(this)()
    }

    private val retypeValidation: RetypePasswordFormModel by inject()

    init {
        // Must come first, since the layout lookups and the error observer need the inflated
        // views.
        inflateLayout()

        inputValidator.addValidation(getRetypePasswordValidation())

        observeErrors()
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(context.resources.resolveResourceId(R.layout.retype_password_input_form), this, true)
    }

    private fun getRetypePasswordValidation() = retypeValidation

    private fun observeErrors() {
        inputValidator.error.observe(context) {
            // A null error is passed on as null instead of being resolved to text.
            retypePasswordTextInputLayout.error = it?.resolveText(context)
        }
    }

    override fun validate(): Boolean {
        return when {
            // Short-circuits: if the password field fails, the retype field is not checked and the
            // validator is not called. Only when both pass are the two texts, with a missing edit
            // text read as empty, given to the validator.
            passwordTextInputLayout.isValid() -> when {
                retypePasswordTextInputLayout.isValid() -> inputValidator.validate(
                    RetypePasswords(
                        passwordTextInputLayout.editText?.text?.toString().orEmpty(),
                        retypePasswordTextInputLayout.editText?.text?.toString().orEmpty()
                    )
                )
                else -> false
            }
            else -> false
        }
    }
}
