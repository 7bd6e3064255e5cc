/*
 * Turns paged domain listings into paged list rows. Each listing is paired with the form the
 * selection store resolves for it, then handed to the single-listing mapper. A count header goes
 * on top when the list data carries a number of items.
 */
package com.obvador.platform.view.product.list.mapper

import androidx.paging.PagingData
import androidx.paging.map
import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.list.domain.model.ProductListData
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.product.list.viewmodel.FormSelectionStore

class PoqDomainToProductListItemMapper(
    private val domainToUiListingMapper: DomainToUiListingMapper,
    private val numberOfItemsHeaderMapper: NumberOfItemsHeaderMapper,
) : PagedProductListingMapper {

    override fun map(
        pagedListing: PagingData<Listing>,
        productListData: ProductListData?,
        selectionHandler: FormSelectionStore
    ): PagingData<ProductListItem> {

        // PagingData.map applies this per item as pages flow through, so resolveSelection runs for
        // each listing as it is emitted, not once here.
        val productListItems: PagingData<ProductListItem> = pagedListing.map {
            val selectedForm = selectionHandler.resolveSelection(it)
            domainToUiListingMapper.map(it, selectedForm)
        }

        // There is no header if productListData or its numberOfItems is null. Otherwise the count
        // is converted with toInt, so 42 items gives a header showing 42.
        return productListData?.numberOfItems?.toInt()?.let {
            numberOfItemsHeaderMapper.addNumberOfItemsHeader(productListItems, it)
        } ?: productListItems
    }
}
