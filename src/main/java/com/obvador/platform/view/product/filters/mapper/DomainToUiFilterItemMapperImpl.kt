/*
 * Converts one domain multi-selection entry into a UI entry, copying its fields and adding the
 * parent filter id and a selection flag.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem

/**
 * Mapper implementation for [FilterMultiSelectionItem]
 */
class DomainToUiFilterItemMapperImpl :
    DomainToUiFilterItemMapper {

    override fun transform(
        parentId: String,
        filterToTransform: FilterMultiSelectionItem,
        selectedFilter: FilterMultiSelectionItem?
    ): UiFilterMultiSelectionItem {
        // isSelected is true whenever a matching selected entry exists, whatever that entry
        // contains; itemsCount and customData always come from the available entry.
        return UiFilterMultiSelectionItem(
            id = filterToTransform.id,
            parentId = parentId,
            label = filterToTransform.label,
            isSelected = selectedFilter != null,
            itemsCount = filterToTransform.itemsCount,
            customData = filterToTransform.customData
        )
    }
}
