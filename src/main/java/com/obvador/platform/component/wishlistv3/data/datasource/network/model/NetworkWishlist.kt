package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import androidx.annotation.Keep
import com.obvador.platform.pagination.model.NetworkPagination
import com.squareup.moshi.JsonClass

/**
 * The Wishlist Network model.
 *
 * @property ids the ids for the wishlist as a network model list [List]<[NetworkWishlistItemIds]>.
 * @property products the products of the wishlist as a network model list [List]<[NetworkWishlistItem]>
 * @property pagination the pagination of the wishlist as a network model [NetworkPagination].
 * @property customData the custom data of the wishlist response.
 */
@Keep
@JsonClass(generateAdapter = true)
public data class NetworkWishlist(
    val ids: List<NetworkWishlistItemIds>?,
    val products: List<NetworkWishlistItem>?,
    val pagination: NetworkPagination?,
    val customData: Map<String, Any>?,
)
