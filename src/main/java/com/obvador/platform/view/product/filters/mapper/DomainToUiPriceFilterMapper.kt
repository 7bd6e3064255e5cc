/*
 * Declares the contract for mapping a price filter option and its optional selection into a UI
 * price item, returning null when no item should appear.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Interface to map from [FilterOption.PriceFilterOption] to [FilterItem.PriceFilterItem]
 */
interface DomainToUiPriceFilterMapper {

    fun transform(
        filterToTransform: FilterOption.PriceFilterOption,
        selectedFilter: FilterOption.PriceFilterOption?
    ):
        FilterItem.PriceFilterItem?
}
