/*
 * Maps a NetworkWishlistItemIds to its productId, giving an empty string when productId is null.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds

internal class WishlistItemToProductIdsMapper : Mapper<String, NetworkWishlistItemIds> {
  override fun map(origin: NetworkWishlistItemIds): String {
    // A null productId and an empty one both map to "".
    return origin.productId ?: ""
  }
}
