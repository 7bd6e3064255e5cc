/*
 * A text field whose validation depends on whether it is mandatory.
 */
package com.obvador.platform.view.account.inputform.model

class TextFormField(
    override val id: String,
    override val value: String,
    override val validationList: List<ValidationRule<String>> = listOf(),
    private val isMandatory: Boolean
) : FormField<String> {
    override fun validate(): ErrorMessage? {
        // Optional fields that are blank skip every rule.
        if (!isMandatory && value.isBlank()) return null
        // The not-blank check comes first, so blank mandatory input reports the empty-field error.
        val rules = if (isMandatory) listOf(NotBlankValidation()) + validationList else validationList
        rules.firstOrNull { !it.validate(value) }
            ?.run { return this.errorMessage }
        return null
    }
}
