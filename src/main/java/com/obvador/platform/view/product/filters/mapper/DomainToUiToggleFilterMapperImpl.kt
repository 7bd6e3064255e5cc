package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Implementation of [DomainToUiToggleFilterMapper]
 */
class DomainToUiToggleFilterMapperImpl : DomainToUiToggleFilterMapper {

    override fun transform(
        filterToTransform: FilterOption.ToggleFilterOption,
        selectedFilter: FilterOption.ToggleFilterOption?
    ): FilterItem.ToggleFilterItem {
        // defaultValue keeps the available value. Only isEnabled reflects the selection, and it
        // falls back to the available value when no selection matched.
        return FilterItem.ToggleFilterItem(
            id = filterToTransform.id,
            label = filterToTransform.label,
            positiveId = filterToTransform.positiveId,
            negativeId = filterToTransform.negativeId,
            defaultValue = filterToTransform.isEnabled,
            isEnabled = selectedFilter?.isEnabled ?: filterToTransform.isEnabled,
            customData = filterToTransform.customData
        )
    }
}
