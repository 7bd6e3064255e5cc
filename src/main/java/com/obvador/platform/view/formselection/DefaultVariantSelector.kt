/*
 * Picks the variant that applies to a product's current form selection. It returns the product's
 * own selected variant when no form is chosen yet, and otherwise the variant held by the selection
 * state.
 */
package com.obvador.platform.view.formselection

import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.ProductSelection
import com.obvador.platform.component.product.selection.domain.model.Variant

internal class DefaultVariantSelector : VariantSelector {

    override fun <V : Variant> selectVariant(
        product: ProductSelection<V>,
        currentSelection: FormSelection<V>,
    ): V {
        return when {
            currentSelection.selectedFormList.isEmpty() -> product.selectedVariant
            currentSelection is FormSelection.SelectionRequired -> {
                // The first possible variant stands in until all forms are chosen; an empty
                // possibleVariants list throws IndexOutOfBoundsException.
                currentSelection.possibleVariants[0]
            }
            else -> {
                (currentSelection as FormSelection.AllSelected).variant
            }
        }
    }
}
