/*
 * A typed form field; validate returns the error of the first rule that fails, in list order, or
 * null.
 */
package com.obvador.platform.view.account.inputform.model

interface FormField<T> {

    val id: String

    val value: T

    val validationList: List<ValidationRule<T>>

    fun validate(): ErrorMessage? {
        validationList.firstOrNull { !it.validate(value) }
            ?.run { return this.errorMessage }
        return null
    }
}
