/*
 * Picks the forms to preselect for a wishlist item from the variant stored under defaultVariantId.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.mapper

import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem

/**
 * Mapper that produces a List of [SelectableForm] present preselected that wishlist item
 */
class PreselectedFormListMapper(
    private val getPreselectedForm: WishlistVariantToSelectionMapper
) : WishlistItemToSelectionsMapper {

    override fun mapToSelections(
        defaultVariantId: String,
        paginationWishlistItem: PaginationWishlistItem
    ): List<SelectableForm> {
        // An empty default id or a key missing from the variants map gives no preselection, as do
        // null forms.
        val variant = paginationWishlistItem.item.variants?.get(defaultVariantId) ?: return emptyList()
        val variantForms: List<NetworkFormList> = paginationWishlistItem.item.forms ?: return emptyList()
        // When the saved ids carry a variantId, every form is kept; otherwise only forms flagged
        // preselected are kept. Forms the selection mapper returns null for are dropped, and a
        // null form name is passed on as an empty string.
        return variantForms.filter { form ->
            form.preselected == true || paginationWishlistItem.ids.variantId != null
        }.mapNotNull { form -> getPreselectedForm.mapToSelection(variant, form.name.orEmpty()) }
    }

}
