/*
 * A string rule that passes only when the whole input matches the regex.
 */
package com.obvador.platform.view.account.inputform.model

open class RegexValidation(
    emptyFieldError: ErrorMessage,
    regex: Regex
) : ValidationRule<String>(
    errorMessage = emptyFieldError,
    validate = { regex.matches(it) }
)
