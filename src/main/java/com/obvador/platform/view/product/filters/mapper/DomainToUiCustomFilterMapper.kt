/*
 * Declares the contract for turning one custom domain filter option, plus its matching selected
 * option if any, into a custom UI filter item.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Interface mapper for [FilterOption.CustomFilterOption]
 */
interface DomainToUiCustomFilterMapper {

    fun transform(
        filterToTransform: FilterOption.CustomFilterOption,
        selectedFilter: FilterOption.CustomFilterOption?
    ):
        FilterItem.CustomFilterItem
}
