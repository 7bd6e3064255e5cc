/*
 * Converts a paged stream of domain wishlist items into paged UI entries. PagingData.map maps each
 * item, asking the FormHandler for that item's current selection. The result then goes to the
 * header mapper, so a count row comes before the items.
 */
package com.obvador.platform.view.wishlistv3.mapper

import androidx.paging.PagingData
import androidx.paging.map
import com.obvador.platform.component.wishlistv3.domain.model.WishlistData
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.view.formselection.handler.FormHandler
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

class PoqDomainToUiWishlistMapper(
    private val domainToUiWishlistItemMapper: DomainToUiWishlistItemMapper,
    private val wishlistNumberOfItemsHeaderMapper: WishlistNumberOfItemsHeaderMapper,
) : DomainToUiWishlistMapper {
    /**
     * A null wishlistData gives a null count, which is passed on unchanged to the header mapper.
     */
    override fun mapPaged(
        pagedWishlistItem: PagingData<WishlistItem>,
        wishlistData: WishlistData?,
        selectionHandler: FormHandler<WishlistVariant>
    ) = pagedWishlistItem.map<WishlistItem, WishlistEntry> {
        domainToUiWishlistItemMapper.mapItem(
            it,
            selectionHandler.currentSelection(it)
        )
    }.let { wishlistNumberOfItemsHeaderMapper.withNumberOfItemsHeader(it, wishlistData?.numberOfItems) }
}
