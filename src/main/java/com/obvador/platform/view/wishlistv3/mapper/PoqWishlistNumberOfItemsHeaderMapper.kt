/*
 * Puts a single NumberOfItems header entry in front of the paged UI wishlist entries. A null count
 * shows as 0, so the header is inserted even when no count is known.
 */
package com.obvador.platform.view.wishlistv3.mapper

import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

class PoqWishlistNumberOfItemsHeaderMapper : WishlistNumberOfItemsHeaderMapper {
    // region Override
    override fun withNumberOfItemsHeader(
        pagedUiWishlistItem: PagingData<WishlistEntry>,
        numberOfItems: Int?
    ): PagingData<WishlistEntry> =
        pagedUiWishlistItem.insertHeaderItem(
            item = WishlistEntry.NumberOfItems(
                id = NUMBER_OF_ITEM_ID,
                count = numberOfItems ?: 0
            )
        )
    // endregion

    // region Companion
    companion object {
        // This id is constant, so every inserted header has the same id.
        private const val NUMBER_OF_ITEM_ID = "numberOfItemsId"
    }
    // endregion
}
