/*
 * An input layout for email addresses. It gets EmailModel from Koin, adds it to the inherited
 * validator and sets an email keyboard.
 */
package com.obvador.platform.view.account.inputform.email.ui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.obvador.platform.view.account.inputform.InputFormStringIds
import com.obvador.platform.view.account.inputform.email.model.EmailModel
import com.obvador.platform.view.account.inputform.ui.PoqInputFormTextInputLayout
import org.koin.core.component.inject

/**
 * TextInputLayout that uses [EmailModel] to validate the input
 */
open class EmailTextInputLayout(context: Context, attr: AttributeSet?) : PoqInputFormTextInputLayout(context, attr) {

    private val emailValidation by inject<EmailModel>()

    init {
        // This runs during construction, so emailValidation is resolved from Koin here, on first
        // access.
        inputValidator.addValidation(emailValidation)
        // The safe call skips this when the layout has no child EditText yet.
        editText?.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
        if (this.hint.isNullOrEmpty()) {
            // The default hint applies only when no hint has already been set.
            this.hint = resources.getString(InputFormStringIds.emailHint)
        }
    }

}
