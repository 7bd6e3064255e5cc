package com.obvador.platform.view.account.inputform.validator

import androidx.lifecycle.LiveData
import com.obvador.platform.view.account.inputform.model.ErrorMessage
import com.obvador.platform.view.account.inputform.model.ValidationRule

/**
 * Validator interface.
 */
interface Validator<T> {
    /**
     * Validates the given the input.
     */
    fun validate(value: T): Boolean

    /**
     * Adds a validation rule.
     */
    fun addValidation(validation: ValidationRule<T>)

    /**
     * Get validator error.
     */
    val error: LiveData<ErrorMessage?>
}
