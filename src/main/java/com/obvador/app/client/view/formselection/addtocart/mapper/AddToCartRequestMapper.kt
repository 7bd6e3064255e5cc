/*
 * Turns a chosen variant and quantity into an add-to-cart request, passing the variant id and
 * quantity across unchanged.
 */
package com.obvador.app.client.view.formselection.addtocart.mapper

import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.product.selection.domain.model.Variant
import com.obvador.platform.view.formselection.addtocart.mapper.CartItemMapper

class AddToCartRequestMapper : CartItemMapper {
    override fun toCartItem(quantity: Int, variant: Variant): AddToCartRequest {
        // The variant's sku, not a product id, is sent in the custom map under the key productId.
        return AddToCartRequest(
            variantId = variant.id,
            quantity = quantity,
            custom = mapOf("productId" to variant.sku)
        )
    }

    private companion object
}
