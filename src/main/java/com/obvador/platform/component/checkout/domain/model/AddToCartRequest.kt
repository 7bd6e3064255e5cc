/*
 * Asks to add a quantity of one variant, plus optional custom data.
 */
package com.obvador.platform.component.checkout.domain.model

data class AddToCartRequest(
    val variantId: String,
    val quantity: Int,
    val custom: Any?,
)
