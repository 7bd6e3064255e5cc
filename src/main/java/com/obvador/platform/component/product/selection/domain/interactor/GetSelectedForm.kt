/*
 * Declares the contract for finding which form of one row, if any, appears in the list of selected
 * forms.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

interface GetSelectedForm {
    fun getSelectedForm(
        formWithStockList: List<FormWithStock>,
        selectedFormList: List<SelectableForm>
    ): SelectableForm?
}
