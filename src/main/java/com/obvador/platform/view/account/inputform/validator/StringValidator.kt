/*
 * Contract for checking a string against rules, optionally as a required value, returning the
 * first failure's message or null.
 */
package com.obvador.platform.view.account.inputform.validator

import com.obvador.platform.view.account.inputform.model.ErrorMessage
import com.obvador.platform.view.account.inputform.model.ValidationRule

interface StringValidator {
    fun validate(
        value: String,
        isMandatory: Boolean,
        validationListInput: List<ValidationRule<String>>
    ): ErrorMessage?
}
