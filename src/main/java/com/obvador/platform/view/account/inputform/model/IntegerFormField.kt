/*
 * An integer field that uses FormField's default first-failure validation.
 */
package com.obvador.platform.view.account.inputform.model

class IntegerFormField(
    override val id: String,
    override val value: Int,
    override val validationList: List<ValidationRule<Int>>
) : FormField<Int>
