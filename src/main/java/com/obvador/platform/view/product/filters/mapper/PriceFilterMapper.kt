package com.obvador.platform.view.product.filters.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem
import kotlin.math.ceil
import kotlin.math.floor

internal class PriceFilterMapper : Mapper<FilterOption.PriceFilterOption, FilterItem.PriceFilterItem> {
    /**
     * Only the selected range is passed on, widened to whole units. availableValues is dropped, so the option alone cannot
     * show whether the range was narrowed.
     */
    override fun map(origin: FilterItem.PriceFilterItem): FilterOption.PriceFilterOption {
        return FilterOption.PriceFilterOption(
            id = origin.id,
            label = origin.label,
            values = floor(origin.selectedValues.start).toInt()..ceil(origin.selectedValues.endInclusive).toInt(),
            customData = origin.customData
        )
    }
}
