/*
 * Requires a product id, and the listing and variant ids are optional.
 */
package com.obvador.platform.component.product.reviewdetail.domain.model

data class ReviewIds(
    val productId: String,
    val listingId: String?,
    val variantId: String?,
)
