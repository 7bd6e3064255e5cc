package com.obvador.platform.component.product.list.domain.model

import com.obvador.platform.component.sort.domain.model.SortOption

/**
 * Data class that request everything needed for getting the list of products
 *
 * @property searchType type that defines the list to bring (Category, Collection)
 * @property sortOption sort option to be used for sorting the list
 * @property selectedFilters list of selected filters for search
 * @property skipListings int representing the number of listings to skip
 * @property customData data that can be added to this object
 */
data class GetProductListRequest(val searchType: ListingReference,
                                 val sortOption: SortOption?,
                                 val selectedFilters: List<FilterOption>,
                                 val skipListings: Int,
                                 val customData: Any?)
