/*
 * Checks a string against rules in order and returns the first failing rule's message.
 */
package com.obvador.platform.view.account.inputform.validator

import com.obvador.platform.view.account.inputform.model.ErrorMessage
import com.obvador.platform.view.account.inputform.model.NotBlankValidation
import com.obvador.platform.view.account.inputform.model.ValidationRule

class StringValidatorImpl : StringValidator {

    override fun validate(
        value: String,
        isMandatory: Boolean,
        validationListInput: List<ValidationRule<String>>
    ): ErrorMessage? {
        // An optional field left blank passes without running any rule, so format rules never flag
        // an empty optional input.
        if (isMandatory.not() && value.isBlank()) {
            return null
        }
        val mandatoryValidationList = if (isMandatory) {
            // Required values get a not-blank check prepended, so blankness is reported before any
            // other rule.
            listOf(NotBlankValidation()) + validationListInput
        } else {
            validationListInput
        }
        for (validation in mandatoryValidationList) {
            if (!validation.validate(value)) {
                return validation.errorMessage
            }
        }

        return null
    }
}
