/*
 * Prepends a single count row to paged list data.
 */
package com.obvador.platform.view.product.list.mapper

import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import com.obvador.platform.view.product.list.model.ProductListItem

class PoqNumberOfItemsHeaderMapper : NumberOfItemsHeaderMapper {
    override fun addNumberOfItemsHeader(pagedListing: PagingData<ProductListItem>, numberOfItems: Int): PagingData<ProductListItem> {
        // The header carries a fixed id string, the same for every list, and insertHeaderItem
        // places it before the first loaded item.
        return pagedListing.insertHeaderItem(item = ProductListItem.NumberOfItems("numberOfItemsId",numberOfItems))
    }
}
