package com.obvador.platform.view.product.filters.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

internal class PriceFilterMapper : Mapper<FilterOption.PriceFilterOption, FilterItem.PriceFilterItem> {
    /**
     * Only the selected range is passed on. availableValues is dropped, so the option alone cannot
     * show whether the range was narrowed.
     */
    override fun map(origin: FilterItem.PriceFilterItem): FilterOption.PriceFilterOption {
        return FilterOption.PriceFilterOption(
            id = origin.id,
            label = origin.label,
            selectedRange = origin.selectedValues,
            customData = origin.customData
        )
    }
}
