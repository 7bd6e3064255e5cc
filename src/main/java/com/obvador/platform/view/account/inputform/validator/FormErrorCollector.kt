/*
 * Contract for validating many form fields at once, giving errors keyed by field id, or null.
 */
package com.obvador.platform.view.account.inputform.validator

import com.obvador.platform.view.account.inputform.model.ErrorMessage
import com.obvador.platform.view.account.inputform.model.FormField

interface FormErrorCollector {
    fun validateAll(validationFields: List<FormField<*>>): Map<String, ErrorMessage>?
}
