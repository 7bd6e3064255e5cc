/*
 * Declares how paged UI wishlist entries get a leading item-count header from an optional count.
 */
package com.obvador.platform.view.wishlistv3.mapper

import androidx.paging.PagingData
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

interface WishlistNumberOfItemsHeaderMapper {
    fun withNumberOfItemsHeader(
        pagedUiWishlistItem: PagingData<WishlistEntry>,
        numberOfItems: Int?
    ): PagingData<WishlistEntry>
}
