/*
 * Filters stock-annotated rows down to those still awaiting a choice.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

class GetFormListLeftToSelectImpl : GetFormListLeftToSelect {

    private fun isFormSelected(
        selectedFormList: List<SelectableForm>,
        formWithStock: FormWithStock
    ): Boolean = formWithStock.form in selectedFormList

    override fun filterFormListLeftToSelect(
        formList: List<List<FormWithStock>>,
        selectedFormList: List<SelectableForm>
    ): List<List<FormWithStock>> {
        // Empty rows, which no variant left reachable, are dropped too. Membership uses the form's
        // own equality, not the id comparison that GetSelectedFormImpl makes.
        return formList.filter { forms ->
            forms.isNotEmpty() &&
                forms.none { isFormSelected(selectedFormList, it) }
        }
    }
}
