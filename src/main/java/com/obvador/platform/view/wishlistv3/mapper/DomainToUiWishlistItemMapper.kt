/*
 * Declares how one domain WishlistItem, together with the variant choice currently made for it,
 * becomes the UI's WishlistEntry.WishlistItem row.
 */
package com.obvador.platform.view.wishlistv3.mapper

import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

interface DomainToUiWishlistItemMapper {
    fun mapItem(
        wishlistItem: WishlistItem,
        currentSelection: FormSelection<WishlistVariant>
    ): WishlistEntry.WishlistItem
}
