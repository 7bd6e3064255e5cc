/*
 * Declares the contract for recomputing one row of forms against the current selection, returning
 * only the forms still reachable, each with stock and price.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant

interface GetUpdatedFormList {
    fun getUpdatedFormList(
        variantList: List<Variant>,
        selectedFormList: List<SelectableForm>,
        originalFormList: List<SelectableForm>
    ): List<FormWithStock>
}
