package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Network model for wishlist ids.
 *
 * @property productId the product id.
 * @property listingId the listing id.
 * @property variantId the variant id.
 * @property wishlistId the wishlist id.
 * @property customData a custom field as a [Map]<[String], [Any?]> for the product.
 */
@Keep
@JsonClass(generateAdapter = true)
public data class NetworkWishlistItemIds(
    val productId: String?,
    val listingId: String?,
    val variantId: String?,
    val wishlistId: String?,
    val customData: Map<String, Any>?,
)
