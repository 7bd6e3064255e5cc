/*
 * Contract for choosing the variant that matches the current form selection; the generic V keeps
 * the result the same variant type as the product.
 */
package com.obvador.platform.view.formselection

import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.ProductSelection
import com.obvador.platform.component.product.selection.domain.model.Variant

interface VariantSelector {

    fun <V : Variant> selectVariant(
        product: ProductSelection<V>,
        currentSelection: FormSelection<V>,
    ): V
}
