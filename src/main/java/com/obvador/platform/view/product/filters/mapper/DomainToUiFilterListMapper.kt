/*
 * Declares the contract for turning the available domain filter options, together with the
 * selected ones, into the list of UI filter items.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Interface mapper for filter list
 */
interface DomainToUiFilterListMapper {

    fun toUiFilters(
        availableFilters: List<FilterOption>,
        selectedFilters: List<FilterOption>
    ): List<FilterItem>
}
