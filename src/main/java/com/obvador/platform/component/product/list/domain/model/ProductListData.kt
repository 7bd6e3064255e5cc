/*
 * Holds the filters, sort options, optional item count and untyped custom data that accompany a
 * product listing.
 */
package com.obvador.platform.component.product.list.domain.model

import com.obvador.platform.component.sort.domain.model.SortOption

data class ProductListData(
    val filters: List<FilterOption>,
    val sortOptions: List<SortOption>,
    val numberOfItems: Int?,
    val customData: Any?
)
