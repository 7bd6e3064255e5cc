/*
 * Builds a UI multi-selection filter by mapping each entry of the available option through the
 * item mapper. It keeps the entries in their order and tags each one with the option's id as its
 * parent.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem

/**
 * Implementation of [DomainToUiMultiSelectionFilterMapper]
 */
class DomainToUiMultiSelectionFilterMapperImpl(
    private val itemMapper: DomainToUiFilterItemMapper
) : DomainToUiMultiSelectionFilterMapper {

    override fun transform(
        filterToTransform: FilterOption.MultiSelectionFilterOption,
        selectedFilter: FilterOption.MultiSelectionFilterOption?
    ): FilterItem.MultiSelectionFilterItem {
        // An entry counts as selected when the selected option holds an entry with the same id,
        // and with no selected option every entry is unselected. For example, available a, b, c
        // with selected c, x give only c selected, and x is ignored.
        return FilterItem.MultiSelectionFilterItem(
            id = filterToTransform.id,
            label = filterToTransform.label,
            multiSelectionItemList = filterToTransform.multiSelectionItemList.map { item ->
                itemMapper.transform(
                    parentId = filterToTransform.id,
                    filterToTransform = item,
                    selectedFilter = selectedFilter?.multiSelectionItemList?.firstOrNull { it.id == item.id }
                )
            },
            customData = filterToTransform.customData
        )
    }
}
