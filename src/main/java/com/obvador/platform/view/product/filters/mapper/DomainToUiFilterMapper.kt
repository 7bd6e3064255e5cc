/*
 * Declares the generic contract that maps any domain filter option and its optional selection to a
 * UI filter item, or to null.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Interface mapper for filter options
 */
interface DomainToUiFilterMapper {

    fun <T : FilterOption> transform(
        filterToTransform: T,
        selectedFilter: T?
    ): FilterItem?
}
