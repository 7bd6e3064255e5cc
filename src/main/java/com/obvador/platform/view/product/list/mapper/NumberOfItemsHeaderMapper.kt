/*
 * Declares a step that places a count row in front of an already paged stream of list rows.
 */
package com.obvador.platform.view.product.list.mapper

import androidx.paging.PagingData
import com.obvador.platform.view.product.list.model.ProductListItem

interface NumberOfItemsHeaderMapper {
    fun addNumberOfItemsHeader(
        pagedListing: PagingData<ProductListItem>,
        numberOfItems: Int
    ): PagingData<ProductListItem>
}
