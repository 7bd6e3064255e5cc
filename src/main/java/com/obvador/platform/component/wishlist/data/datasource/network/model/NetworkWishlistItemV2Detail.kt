/*
 * Holds an item's nullable brand for Moshi's generated adapter.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkWishlistItemV2Detail(
    val brand: String?
)
