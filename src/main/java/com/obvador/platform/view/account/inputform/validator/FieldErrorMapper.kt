/*
 * Validates each form field and collects failures by field id, returning null rather than an empty
 * map when nothing fails.
 */
package com.obvador.platform.view.account.inputform.validator

import com.obvador.platform.view.account.inputform.model.ErrorMessage
import com.obvador.platform.view.account.inputform.model.FormField

class FieldErrorMapper : FormErrorCollector {
    override fun validateAll(validationFields: List<FormField<*>>): Map<String, ErrorMessage>? {
        val map = HashMap<String, ErrorMessage>()
        validationFields.forEach { formField ->
            val error = formField.validate()
            // A repeated id keeps only the later field's error.
            error?.let { map.put(formField.id, it) }
        }
        return if (map.isEmpty()) null else map
    }
}
