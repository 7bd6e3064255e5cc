/*
 * Pairs a listing id with a product id for one recently viewed entry.
 */
package com.obvador.platform.component.product.detail.domain.model

data class RecentlyViewedIds(
    val listingId: String,
    val id: String
)
