package com.obvador.app.client.domain.model

/**
 * An item of a purchase that Dynamic Yield is told of: the product, how many, and the price paid
 * for one.
 */
data class DynamicYieldCartItem(
    val productId: String,
    val quantity: Int,
    val itemPrice: Float
)
