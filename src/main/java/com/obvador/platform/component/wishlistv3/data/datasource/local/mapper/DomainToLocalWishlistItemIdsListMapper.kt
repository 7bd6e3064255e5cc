/*
 * Turns a list of domain wishlist ids into local rows by passing each element to the single-item
 * mapper.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.local.mapper

import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId

class DomainToLocalWishlistItemIdsListMapper(
    private val domainToLocalWishlistItemIdsMapper: WishlistItemIdsMapper
) : WishlistItemIdsListMapper {

    /**
     * The output keeps the input order and has the same size; an empty list gives an empty list.
     * Every row gets the same appIdentifier.
     */
    override fun map(wishlistItemIdsList: List<WishlistItemId>, appIdentifier: String): List<LocalWishlistItemIds> =
        wishlistItemIdsList.map { domainToLocalWishlistItemIdsMapper.map(it, appIdentifier) }
}
