/*
 * Turns a variant and a quantity into an add-to-cart request keyed by the variant id, always
 * passing null as the third argument.
 */
package com.obvador.platform.view.formselection.addtocart.mapper

import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.product.selection.domain.model.Variant

internal class DefaultCartItemMapper : CartItemMapper {

    override fun toCartItem(quantity: Int, variant: Variant) = AddToCartRequest(
        variantId = variant.id,
        quantity = quantity,
        null,
    )
}
