/*
 * Declares the conversion of a paged stream of domain listings into paged screen rows. It uses the
 * list's summary data and the store holding the form picked for each listing.
 */
package com.obvador.platform.view.product.list.mapper

import androidx.paging.PagingData
import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.list.domain.model.ProductListData
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.product.list.viewmodel.FormSelectionStore

interface PagedProductListingMapper {
    fun map(
        pagedListing: PagingData<Listing>,
        productListData: ProductListData?,
        selectionHandler: FormSelectionStore
    ): PagingData<ProductListItem>
}
