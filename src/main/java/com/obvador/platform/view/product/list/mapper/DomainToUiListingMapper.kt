/*
 * Declares how one domain listing, together with the form the user picked for it (if any), becomes
 * a single row shown in the product list.
 */
package com.obvador.platform.view.product.list.mapper

import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.product.list.model.ProductListItem

interface DomainToUiListingMapper {
    fun map(listing: Listing, selectedForm: SelectableForm?): ProductListItem.UiListing
}
