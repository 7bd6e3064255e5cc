/*
 * Declares how a paged wishlist item, together with the id of its default variant, yields the list
 * of selectable forms offered for it.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.mapper

import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem

interface WishlistItemToSelectionsMapper {
    fun mapToSelections(defaultVariantId: String, paginationWishlistItem: PaginationWishlistItem): List<SelectableForm>
}
