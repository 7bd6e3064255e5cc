/*
 * Builds one screen row from a domain listing and picks which variant group supplies its name,
 * images, price and selected form ids. The group's name and pricing win over the listing's own
 * when they are not null. Every form is wrapped as FormWithStock with both extra values null
 * before the form mapper sees it, so no stock data reaches the row. The wishlist payload depends
 * on the level read from the global wishlist settings.
 */
package com.obvador.platform.view.product.list.mapper

import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.list.domain.model.VariantGroup
import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistComponentSettings
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistSettingsHolder
import com.obvador.platform.view.formselection.form.mapper.DomainToUiListFormWithStockMapper
import com.obvador.platform.view.product.list.model.ProductListItem

class PoqDomainToUiListingMapper(
    private val listingToAddToWishlistDTOMapper: ListingToAddToWishlistDTOMapper,
    private val domainToUiListFormWithStockMapper: DomainToUiListFormWithStockMapper
) : DomainToUiListingMapper {

    /**
     * Picks the first group whose formsIds contain the selected form's id. With no selection or no
     * match it falls back to the first group, and with no groups at all to an empty group with
     * null name and pricing. For example, groups A[1,2] and B[3] with form 3 selected give B, and
     * with form 9 selected give A.
     */
    private fun selectListingItem(listing: Listing, selectedForm: SelectableForm?) =
        selectedForm?.let {
            listing.variantGroups.firstOrNull {
                it.formsIds.contains(selectedForm.id)
            }
        } ?: listing.variantGroups.firstOrNull()
        ?: VariantGroup(formsIds = emptyList(), images = emptyList(), name = null, pricing = null)

    override fun map(listing: Listing, selectedForm: SelectableForm?): ProductListItem.UiListing {
        val listingItem = selectListingItem(listing, selectedForm)
        // The wishlist level comes from casting the settings factory result, so that factory must
        // return WishlistComponentSettings. isThereMoreVariantGroups is true only for two or more
        // groups.
        return ProductListItem.UiListing(
            listingId = listing.id,
            productId = listing.productId,
            brand = listing.brand,
            name = listingItem.name ?: listing.name,
            review = listing.review,
            badges = listing.badges,
            messages = listing.messages,
            forms = listing.forms.map { forms ->
                domainToUiListFormWithStockMapper.map(forms.map { FormWithStock(it, null, null) }, selectedForm)
            },
            selectedForms = listingItem.formsIds,
            images = listingItem.images,
            isThereMoreVariantGroups = listing.variantGroups.size > 1,
            pricing = listingItem.pricing ?: listing.pricing,
            addToWishlist = listingToAddToWishlistDTOMapper.toAddToWishlist(
                listing,
                (WishlistSettingsHolder.settingsFactory() as WishlistComponentSettings).wishlistLevel
            ),
            customData = listing.customData
        )
    }
}
