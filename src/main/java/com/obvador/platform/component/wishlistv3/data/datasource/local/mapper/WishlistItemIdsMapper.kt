/*
 * Contract for mapping one domain wishlist id to a local row under a given app identifier.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.local.mapper

import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId

interface WishlistItemIdsMapper {

    fun map(wishlistItemIds: WishlistItemId, appIdentifier: String): LocalWishlistItemIds
}
