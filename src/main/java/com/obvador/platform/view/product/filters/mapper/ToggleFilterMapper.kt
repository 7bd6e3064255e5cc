package com.obvador.platform.view.product.filters.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

internal class ToggleFilterMapper : Mapper<FilterOption.ToggleFilterOption, FilterItem.ToggleFilterItem> {
    /**
     * isEnabled is carried over. defaultValue is not carried over, so whether the toggle
     * differs from its default is not kept.
     */
    override fun map(origin: FilterItem.ToggleFilterItem): FilterOption.ToggleFilterOption {
        return FilterOption.ToggleFilterOption(
            id = origin.id,
            label = origin.label,
            positiveId = origin.positiveId,
            negativeId = origin.negativeId,
            isEnabled = origin.isEnabled,
            customData = origin.customData
        )
    }
}
