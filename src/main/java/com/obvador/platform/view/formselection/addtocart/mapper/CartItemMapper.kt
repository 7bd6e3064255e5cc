/*
 * Contract for building the add-to-cart request from a chosen variant and a quantity.
 */
package com.obvador.platform.view.formselection.addtocart.mapper

import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.product.selection.domain.model.Variant

interface CartItemMapper {

    fun toCartItem(quantity: Int, variant: Variant): AddToCartRequest
}
