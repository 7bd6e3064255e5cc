/*
 * Declares the contract for reducing a set of forms and a variant list to one stock level.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant
import com.obvador.platform.model.StockType

interface GetStockType {
    fun getStockType(formList: List<SelectableForm>, variants: List<Variant>): StockType
}
