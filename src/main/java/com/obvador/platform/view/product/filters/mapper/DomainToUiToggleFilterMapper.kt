/*
 * Declares the contract for mapping a toggle filter option and its optional selection into a UI
 * toggle item that carries both its default and its current state.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Interface to map from [FilterOption.ToggleFilterOption] to [FilterItem.ToggleFilterItem]
 */
interface DomainToUiToggleFilterMapper {

    fun transform(
        filterToTransform: FilterOption.ToggleFilterOption,
        selectedFilter: FilterOption.ToggleFilterOption?
    ): FilterItem.ToggleFilterItem
}
