/*
 * Declares how a paged stream of domain wishlist items becomes paged UI entries, using optional
 * wishlist-level data and a form handler that supplies each item's current variant selection.
 */
package com.obvador.platform.view.wishlistv3.mapper

import androidx.paging.PagingData
import com.obvador.platform.component.wishlistv3.domain.model.WishlistData
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.view.formselection.handler.FormHandler
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

interface DomainToUiWishlistMapper {
    fun mapPaged(
        pagedWishlistItem: PagingData<WishlistItem>,
        wishlistData: WishlistData?,
        selectionHandler: FormHandler<WishlistVariant>
    ): PagingData<WishlistEntry>
}
