/*
 * Holds one product listing as read from the network, from identifiers and brand through prices,
 * promotions, reviews, forms, variant groups and free-form custom data; every property is
 * nullable, so absent keys leave nulls.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import androidx.annotation.Keep
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkListing(
    val id: String?,
    val productId: String?,
    val brand: String?,
    val name: String?,
    val priceRange: NetworkListingPrice?,
    val promotions: NetworkPromotion?,
    val reviews: NetworkReview?,
    val forms: List<NetworkFormList>?,
    val variantGroups: List<NetworkVariantGroup>?,
    val customData: Map<String, Any>?
)
