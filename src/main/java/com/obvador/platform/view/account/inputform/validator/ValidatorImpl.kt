/*
 * Holds an ordered list of rules and publishes the outcome of the latest validate call as
 * observable error data.
 */
package com.obvador.platform.view.account.inputform.validator

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.account.inputform.model.ErrorMessage
import com.obvador.platform.view.account.inputform.model.ValidationRule

internal class ValidatorImpl<T> : Validator<T> {

    private val validations = mutableListOf<ValidationRule<T>>()

    private val errorData = MutableLiveData<ErrorMessage?>()

    override fun validate(value: T): Boolean {
        for (validation in validations) {
            if (!validation.validate(value)) {
                // Only the first failing rule's message is published; later rules are skipped.
                errorData.value = validation.errorMessage
                return false
            }
        }

        // Clears any earlier error once all rules pass; with no rules added, every value passes.
        errorData.value = null
        return true
    }

    override fun addValidation(validation: ValidationRule<T>) {
        validations.add(validation)
    }

    override val error: MutableLiveData<ErrorMessage?>
        get() = errorData
}
