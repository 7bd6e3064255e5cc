/*
 * Declares the contract for mapping one domain multi-selection entry to its UI form, tagged with
 * the id of the filter that contains it.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem

/**
 * Interface mapper for [FilterMultiSelectionItem]
 */
interface DomainToUiFilterItemMapper {

    fun transform(
        parentId: String,
        filterToTransform: FilterMultiSelectionItem,
        selectedFilter: FilterMultiSelectionItem?
    ): UiFilterMultiSelectionItem
}
