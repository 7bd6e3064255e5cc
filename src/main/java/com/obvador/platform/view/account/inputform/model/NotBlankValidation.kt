/*
 * A string rule that fails on empty or whitespace-only input and reports the shared empty-field
 * error unless another message is given.
 */
package com.obvador.platform.view.account.inputform.model

import com.obvador.platform.view.account.inputform.InputFormStringIds

open class NotBlankValidation(
    emptyFieldError: ErrorMessage = ErrorMessage.Resource(InputFormStringIds.emptyFieldError)
) : ValidationRule<String>(
    errorMessage = emptyFieldError,
    validate = { !it.isBlank() }
)
