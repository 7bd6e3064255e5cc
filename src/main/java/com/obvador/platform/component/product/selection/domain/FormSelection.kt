package com.obvador.platform.component.product.selection.domain

import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * Checks if this list of form ids contains all the [SelectableForm] in the list passed
 *
 * @param formList the list of [SelectableForm]s to check
 *
 * @return <code>true</code> if the list of form ids contains all the [SelectableForm]s
 */
fun List<String>.containsAllForms(formList: List<SelectableForm>): Boolean {
    // Repeats in either list don't matter, since containsAll only checks membership. An empty
    // formList always gives true.
    val ids = formList.map {
        it.id
    }
    return this.containsAll(ids)
}

/**
 * Checks if this list of form ids contains the [SelectableForm] passed
 *
 * @param form the [SelectableForm] to check
 *
 * @return <code>true</code> if the list of form ids contains the [SelectableForm]
 */
fun List<String>.containsForm(form: SelectableForm): Boolean {
    // An empty receiver always gives false.
    return this.any { it == form.id }
}
