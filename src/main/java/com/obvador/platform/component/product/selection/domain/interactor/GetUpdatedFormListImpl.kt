/*
 * Recomputes one row of forms so it reflects the forms already selected.
 */
package com.obvador.platform.component.product.selection.domain.interactor

import com.obvador.platform.component.product.selection.domain.containsForm
import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant

internal class GetUpdatedFormListImpl(
    private val getFormWithStock: GetFormWithStock,
    private val getPossibleVariants: GetPossibleVariants
) : GetUpdatedFormList {

    private fun hasMatchingVariant(
        variants: List<Variant>,
        form: SelectableForm
    ): Boolean =
        variants.any { variant -> variant.tags.containsForm(form) }

    override fun getUpdatedFormList(
        variantList: List<Variant>,
        selectedFormList: List<SelectableForm>,
        originalFormList: List<SelectableForm>
    ): List<FormWithStock> {
        // Narrowing the variants first means that both the reachability check and the stock and
        // price below consider only variants compatible with the selection.
        val validVariants = getPossibleVariants.getPossibleVariants(variantList, selectedFormList)
        // Forms that no remaining variant carries are removed, and the row's original order is
        // kept. If no variant survives, the row comes back empty.
        val validForms = originalFormList.filter { form ->
            hasMatchingVariant(validVariants, form)
        }
        return validForms.map { form -> getFormWithStock.getFormWithStock(form, validVariants) }
    }
}
