/*
 * Declares the contract for mapping a multi-selection filter option and its optional selected
 * counterpart into a UI multi-selection item, which is never null.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Interface to map [FilterOption.MultiSelectionFilterOption] to [FilterItem.MultiSelectionFilterItem]
 */
interface DomainToUiMultiSelectionFilterMapper {

    fun transform(
        filterToTransform: FilterOption.MultiSelectionFilterOption,
        selectedFilter: FilterOption.MultiSelectionFilterOption?
    ): FilterItem.MultiSelectionFilterItem
}
