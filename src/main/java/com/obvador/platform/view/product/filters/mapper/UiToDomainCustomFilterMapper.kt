/*
 * Converts a custom UI filter item back to a domain option from id, label and custom data only, so
 * its selection flag is not carried over.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Mapper implementation for [FilterItem.CustomFilterItem].
 */
class UiToDomainCustomFilterMapper :
    Mapper<FilterOption.CustomFilterOption, FilterItem.CustomFilterItem> {

    /**
     * The Mapper's first type argument is the result and the second is the input.
     */
    override fun map(
        origin: FilterItem.CustomFilterItem
    ):
        FilterOption.CustomFilterOption {
        return FilterOption.CustomFilterOption(
            id = origin.id,
            label = origin.label,
            customData = origin.customData
        )
    }
}
