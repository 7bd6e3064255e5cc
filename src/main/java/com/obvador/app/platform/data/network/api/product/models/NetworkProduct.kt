package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonClass

/**
 * A product of the legacy catalogue service, as its product lists, scans and related-product calls
 * return it.
 */
@JsonClass(generateAdapter = true)
data class NetworkProduct(
    val id: Int? = null,
    val title: String? = null,
    val shortDescription: String? = null,
    val brand: String? = null,
    val body: String? = null,
    val delivery: String? = null,
    val returns: String? = null,
    val sizeGuide: String? = null,
    val rating: Float? = null,
    val price: Float? = null,
    val specialPrice: Float? = null,
    val priceRange: String? = null,
    val specialPriceRange: String? = null,
    val isClearance: Boolean? = null,
    val url: String? = null,
    val videoUrl: String? = null,
    val thumbnailUrl: String? = null,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null,
    val isFavourite: Boolean? = null,
    val numberofLikes: Int? = null,
    val numberOfReviews: Int? = null,
    val isAvailableOnline: Boolean? = null,
    val productSizes: List<NetworkProductSize>? = null,
    val productPictures: List<NetworkProductPicture>? = null,
    val productColors: List<NetworkProductColor>? = null,
    val relatedProductIDs: List<Int>? = null,
    val relatedExternalProductIDs: List<String>? = null,
    val reward: NetworkRewardDetails? = null,
    val externalID: String? = null,
    val productURL: String? = null,
    val color: String? = null,
    val colorGroupID: String? = null,
    val internationalDelivery: Boolean? = null,
    val homeDelivery: Boolean? = null,
    val buyAndCollect: Boolean? = null,
    val promotion: String? = null,
    val hasMoreColors: Boolean? = null,
    val promotionIsExpanded: Boolean? = null,
    val isBadge: Boolean? = null,
    val description: String? = null,
    val isInStock: Boolean? = null
)
