/*
 * Chooses how to open product detail from a list row: by its selected form ids when the form
 * picker is on and some are selected, otherwise by listing id.
 */
package com.obvador.platform.view.product.list.mapper

import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.view.product.list.model.ProductListItem

class PoqUiListingToProductDetailMapper(
    private val showFormPicker: Boolean
) : UiListingToProductDetailMapper {

    override fun toProductDetail(uiListing: ProductListItem.UiListing): Reference =
        if (showFormPicker && uiListing.selectedForms.isNotEmpty()) {
            Reference.SelectedForms(
                id = uiListing.productId,
                selectedFormIds = uiListing.selectedForms
            )
        } else {
            Reference.Listing(
                id = uiListing.productId,
                listingId = uiListing.listingId
            )
        }
}
