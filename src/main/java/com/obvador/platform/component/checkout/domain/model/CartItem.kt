/*
 * One cart line: product, listing and variant ids, display details, stock flag, quantity, price
 * and total, with its own promotions.
 */
package com.obvador.platform.component.checkout.domain.model

import com.obvador.app.platform.domain.models.Price

data class CartItem(
    val id: String,
    val productId: String,
    val listingId: String,
    val brand: String,
    val color: String,
    val isInStock: Boolean,
    val title: String,
    val thumbnailUrl: String,
    val quantity: Int,
    val variantId: String,
    val variantName: String,
    val price: Price.Amount,
    val total: Price.Amount,
    val promotions: List<Promotion>,
    val customData: Any?,
) {
    companion object
}
