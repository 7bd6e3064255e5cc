package com.obvador.platform.view.account.inputform.email.model

import android.util.Patterns
import com.obvador.platform.view.account.inputform.InputFormStringIds
import com.obvador.platform.view.account.inputform.model.ErrorMessage
import com.obvador.platform.view.account.inputform.model.RegexValidation

/**
 * The email field's rule: the whole text must be an email address.
 */
class EmailModel : RegexValidation(
    ErrorMessage.Resource(InputFormStringIds.invalidEmailError),
    Patterns.EMAIL_ADDRESS.toRegex()
)
