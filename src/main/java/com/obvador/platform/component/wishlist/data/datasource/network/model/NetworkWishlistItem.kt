package com.obvador.platform.component.wishlist.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A legacy product as the products-by-external-ids endpoint gives it to the wishlist.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkWishlistItem(
    val id: String?,
    val externalID: String?,
    val compatibility: NetworkWishlistCompatibility?,
    val colorGroupID: String?,
    val brand: String?,
    val title: String?,
    val thumbnailUrl: String?,
    val price: Float?,
    val specialPrice: Float?,
    val isInStock: Boolean?,
    val relatedProductIDs: List<Int>?,
    val relatedExternalProductIDs: List<String>?,
    val sizeList: List<NetworkWishlistItemSize>?
)
