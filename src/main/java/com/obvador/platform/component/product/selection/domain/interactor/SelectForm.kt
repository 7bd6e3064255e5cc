package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant

/**
 * This component centralizes the way a varian should be selected given the state is a form has been selected.
 */
interface SelectForm {
    /**
     * Applies one more pick to the current selection and returns the rebuilt selection state.
     */
    fun <T : Variant> selectForm(
        forms: List<List<SelectableForm>>,
        variants: List<T>,
        selectedForms: List<SelectableForm>,
        formToSelect: SelectableForm
    ): FormSelection<T>
}
