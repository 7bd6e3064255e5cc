/*
 * Declares the contract for turning rows of forms, the candidate variants and the forms the user
 * picked into a FormSelection of that variant type.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant

interface CreateCurrentSelection {
    fun <T : Variant> createSelection(
        forms: List<List<SelectableForm>>,
        variants: List<T>,
        selectedForms: List<SelectableForm>
    ): FormSelection<T>
}
