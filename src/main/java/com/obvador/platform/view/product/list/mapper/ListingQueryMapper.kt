/*
 * Defines how the list screen's search target, sort choice, active filters, paging offset and
 * extra data are packed into one product list request.
 */
package com.obvador.platform.view.product.list.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.component.product.list.domain.model.GetProductListRequest
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.component.sort.domain.model.SortOption

interface ListingQueryMapper {
    fun createQuery(
        searchType: ListingReference,
        sortOption: SortOption?,
        selectedFilters: List<FilterOption>,
        skipListing: Int?,
        customData: Any?,
    ): GetProductListRequest
}
