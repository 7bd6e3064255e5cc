/*
 * Carries the product data that the detail view model and the favourite and wishlist mappers read;
 * as a data class it compares equal by all its fields, nested ones included.
 */
package com.obvador.platform.view.productcommon.model

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.detail.domain.model.Description
import com.obvador.platform.component.product.detail.domain.model.Link
import com.obvador.platform.component.product.detail.domain.model.Review
import com.obvador.platform.model.StockType

data class UIProductDetail(
    val id: String,
    val clientId: String,
    val listingId: String,
    val variantId: String?,
    val webUrl: String,
    val name: String,
    val brand: String,
    val images: List<String>,
    val videoUrl: String?,
    val description: Description?,
    val review: Review?,
    val links: List<Link>,
    val badges: List<String>,
    val messages: List<String>,
    val pricing: Price,
    val stockType: StockType,
    val customData: Any?,
    val variantCustomData: Any?
)

/**
 * Both capitalisations name the same type, so either can be used interchangeably.
 */
typealias UiProductDetail = UIProductDetail
