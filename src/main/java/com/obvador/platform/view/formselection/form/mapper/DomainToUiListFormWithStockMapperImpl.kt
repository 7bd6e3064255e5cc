/*
 * Maps one group of forms to UI models. It computes a single price-difference flag for the whole
 * group and passes it, with the selected form, to the per-item mapper for each entry.
 */
package com.obvador.platform.view.formselection.form.mapper

import com.obvador.app.platform.domain.interactor.prices.PricingUniformityCheck
import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Maps a list of [FormWithStock] into a list of [UiFormWithStock]
 */
internal class DomainToUiListFormWithStockMapperImpl(
    private val domainToUiFormWithStockMapper: DomainToUiFormWithStockMapper,
    private val areSamePricing: PricingUniformityCheck
) : DomainToUiListFormWithStockMapper {

    override fun map(formWithStockList: List<FormWithStock>, selectedForm: SelectableForm?): List<UiFormWithStock> {
        // Only non-null prices reach the uniformity check, so prices 10, null, 10 are checked as
        // 10, 10. The result is negated to get arePricesDifferent.
        val arePricesDifferent = !areSamePricing.isUniform(formWithStockList.mapNotNull { it.price })
        return formWithStockList.map { formWithStock ->
            domainToUiFormWithStockMapper.map(formWithStock = formWithStock, selectedForm = selectedForm, arePricesDifferent = arePricesDifferent)
        }
    }
}
