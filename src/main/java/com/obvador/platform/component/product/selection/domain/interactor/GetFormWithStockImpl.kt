/*
 * Annotates a form with an aggregate stock level and a price, both computed over the given
 * variants.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.app.platform.domain.interactor.prices.PriceCalculator
import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant

internal class GetFormWithStockImpl(
    private val getStockType: GetStockType,
    private val getPricing: PriceCalculator
) : GetFormWithStock {

    override fun getFormWithStock(form: SelectableForm, variantList: List<Variant>): FormWithStock {
        // Stock is judged by GetStockType with this single form as the whole required set.
        val formStock = getStockType.getStockType(listOf(form), variantList)
        // Price uses a separate check, the form's id among the variant tags, and hands every
        // matching variant's price info to the calculator in one call.
        val variants: List<Variant> = variantList.filter { variant -> form.id in variant.tags }
        val formPrice: Price = getPricing.calculate(variants.map { it.priceInfo })

        return FormWithStock(
            form = form,
            stockType = formStock,
            price = formPrice
        )
    }
}
