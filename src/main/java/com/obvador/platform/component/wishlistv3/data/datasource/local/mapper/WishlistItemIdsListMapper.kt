/*
 * Contract for mapping a list of domain wishlist ids to local rows under a single app identifier.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.local.mapper

import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId

interface WishlistItemIdsListMapper {

    fun map(wishlistItemIdsList: List<WishlistItemId>, appIdentifier: String): List<LocalWishlistItemIds>
}
