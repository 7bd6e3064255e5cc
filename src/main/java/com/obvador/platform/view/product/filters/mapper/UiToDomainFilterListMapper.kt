package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Interface mapper to convert ui list filter to domain list filter
 */
interface UiToDomainFilterListMapper {

    /**
     * Returns only the selected filters, in their original order.
     */
    fun toDomainFilters(filterList: List<FilterItem>): List<FilterOption>
}
