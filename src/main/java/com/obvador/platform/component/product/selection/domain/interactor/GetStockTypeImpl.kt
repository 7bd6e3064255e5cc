/*
 * Rates the stock of a form combination as the best level among the variants whose tags cover all
 * its forms.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.containsAllForms
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant
import com.obvador.platform.model.StockType

class GetStockTypeImpl : GetStockType {

    private fun buildStockTypes(formList: List<SelectableForm>, variants: List<Variant>): List<StockType> {
        // Variants lacking any of the forms count as OutOfStock, so they never raise the result.
        return variants.map { variant ->
            if (variant.tags.containsAllForms(formList)) {
                variant.stock.stockType
            } else {
                StockType.OutOfStock
            }
        }
    }

    override fun getStockType(formList: List<SelectableForm>, variants: List<Variant>): StockType {
        val possibleStocks = buildStockTypes(formList, variants)
        // InStock beats LowOnStock, and every other value, including an empty variant list, yields
        // OutOfStock. For example, [OutOfStock, LowOnStock] gives LowOnStock.
        return when {
            possibleStocks.contains(StockType.InStock) -> StockType.InStock
            possibleStocks.contains(StockType.LowOnStock) -> StockType.LowOnStock
            else -> StockType.OutOfStock
        }
    }
}
