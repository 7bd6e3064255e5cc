package com.obvador.platform.view.account.inputform.retypepassword.model

import com.obvador.platform.view.account.inputform.InputFormStringIds
import com.obvador.platform.view.account.inputform.model.ErrorMessage
import com.obvador.platform.view.account.inputform.model.ValidationRule

/**
 * Model for retype password form logic.
 */
open class RetypePasswordFormModel(
    emptyFieldError: ErrorMessage = ErrorMessage.Resource(InputFormStringIds.retypePasswordError)
) : ValidationRule<RetypePasswords>(
    emptyFieldError,
    { it.password == it.retypedPassword }
)
