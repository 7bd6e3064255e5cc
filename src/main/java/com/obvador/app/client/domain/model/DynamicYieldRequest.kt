package com.obvador.app.client.domain.model

/**
 * A purchase that Dynamic Yield is told of: its value, the order's id and its items.
 */
data class DynamicYieldRequest(
    val value: Float,
    val uniqueTransactionId: String,
    val cartItems: List<DynamicYieldCartItem>
)
