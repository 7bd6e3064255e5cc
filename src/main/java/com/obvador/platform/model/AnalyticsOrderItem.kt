/*
 * Immutable data class carrying one order line's id, sku, quantity, description and price.
 */
package com.obvador.platform.model

data class AnalyticsOrderItem(
    val id: String,
    val sku: String,
    val quantity: Int,
    val description: String,
    val price: Float
)
