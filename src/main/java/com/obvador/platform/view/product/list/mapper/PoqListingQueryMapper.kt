/*
 * Packs the list screen's search target, sort, filters, offset and custom data into a request,
 * passing every value through unchanged except the offset.
 */
package com.obvador.platform.view.product.list.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.component.product.list.domain.model.GetProductListRequest
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.component.sort.domain.model.SortOption

class PoqListingQueryMapper : ListingQueryMapper {
    override fun createQuery(
        searchType: ListingReference,
        sortOption: SortOption?,
        selectedFilters: List<FilterOption>,
        skipListing: Int?,
        customData: Any?
    ): GetProductListRequest {
        // A null skipListing becomes 0, meaning start from the first listing. So null gives
        // skipListings 0, while 20 stays 20.
        return GetProductListRequest(
            searchType = searchType,
            sortOption = sortOption,
            selectedFilters = selectedFilters,
            skipListings = skipListing ?: 0,
            customData = customData
        )
    }
}
