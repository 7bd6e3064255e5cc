/*
 * Declares the contract for picking out, from stock-annotated rows, the rows that still need a
 * form chosen given the forms already selected.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

interface GetFormListLeftToSelect {
    fun filterFormListLeftToSelect(
        formList: List<List<FormWithStock>>,
        selectedFormList: List<SelectableForm>
    ): List<List<FormWithStock>>
}
