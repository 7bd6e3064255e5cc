/*
 * Finds the form of a row that the selection names.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

class GetSelectedFormImpl : GetSelectedForm {

    override fun getSelectedForm(
        formWithStockList: List<FormWithStock>,
        selectedFormList: List<SelectableForm>
    ): SelectableForm? {
        // Matching is by id only, and the row's own instance is returned. If several row forms
        // match, the first in row order wins; the result is null when none match.
        return formWithStockList.map { it.form }
            .find { form ->
                selectedFormList.find { selectedForm -> selectedForm.id == form.id } != null
            }
    }
}
