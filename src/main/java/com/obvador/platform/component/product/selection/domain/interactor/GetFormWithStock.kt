/*
 * Declares the contract for pairing one form with the stock level and price derived from a list of
 * variants.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant

interface GetFormWithStock {
    fun getFormWithStock(form: SelectableForm, variantList: List<Variant>): FormWithStock
}
