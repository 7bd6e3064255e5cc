/*
 * Builds one UI wishlist row from a domain WishlistItem and its current FormSelection. The
 * selection drives every variant-specific field. The VariantSelector picks the variant whose sku,
 * images and name are shown. The PriceCalculator prices either the single chosen variant or all
 * still-possible variants. GetStockType derives stock from the selected forms against the item's
 * variants. Fields not tied to a variant are copied straight from the item.
 */
package com.obvador.platform.view.wishlistv3.mapper

import com.obvador.app.platform.domain.interactor.prices.PriceCalculator
import com.obvador.platform.component.product.selection.domain.interactor.GetStockType
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.view.formselection.VariantSelector
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

class PoqDomainToUiWishlistItemMapper(
    private val getVariantToDisplay: VariantSelector,
    private val getStockType: GetStockType,
    private val getPricing: PriceCalculator
) : DomainToUiWishlistItemMapper {
    // region Private
    private fun FormSelection<WishlistVariant>.toSelectedValues() = when (this) {
        is FormSelection.AllSelected -> listOf(variant)
        is FormSelection.SelectionRequired -> possibleVariants
    }.map { it.priceInfo }

    /**
     * A variant id exists only once every form is chosen; while a choice is still required, the
     * row's variantId is null.
     */
    private fun FormSelection<WishlistVariant>.selectedItemId() = when (this) {
        is FormSelection.AllSelected -> variant.id
        is FormSelection.SelectionRequired -> null
    }
    // endregion

    // region Override
    override fun mapItem(
        wishlistItem: WishlistItem,
        currentSelection: FormSelection<WishlistVariant>
    ) = wishlistItem.run {
        val variant = getVariantToDisplay.selectVariant(
            product = wishlistItem,
            currentSelection = currentSelection
        )
        // The row id is the item's selectedVariantId, not the displayed variant's.
        // toSelectedValues gives the calculator one priceInfo for AllSelected, or one per possible
        // variant while a selection is required.
        WishlistEntry.WishlistItem(
            id = selectedVariantId,
            wishlistItemIds = wishlistItemIds,
            productId = productId,
            listingId = variant.sku,
            variantId = currentSelection.selectedItemId(),
            badges = badges,
            messages = messages,
            images = variant.images,
            brand = brand,
            name = variant.name,
            pricing = getPricing.calculate(currentSelection.toSelectedValues()),
            stockType = getStockType.getStockType(
                currentSelection.selectedFormList,
                wishlistItem.variants
            ),
            addToCartViewDTO = AddToCartViewDto(wishlistItem, currentSelection),
            customData = wishlistItem.customData
        )
    }
    // endregion
}
