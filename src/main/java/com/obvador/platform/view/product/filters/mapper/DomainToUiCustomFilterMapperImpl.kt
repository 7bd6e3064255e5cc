/*
 * Builds a custom UI filter item by copying id, label and custom data from the available option,
 * and marks it selected when a matching selection was passed in.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Implementation of [DomainToUiCustomFilterMapper]
 */
class DomainToUiCustomFilterMapperImpl :
    DomainToUiCustomFilterMapper {

    override fun transform(
        filterToTransform: FilterOption.CustomFilterOption,
        selectedFilter: FilterOption.CustomFilterOption?
    ): FilterItem.CustomFilterItem {
        // Selection depends only on whether selectedFilter is present. None of its fields are
        // read.
        return FilterItem.CustomFilterItem(
            0,
            id = filterToTransform.id,
            label = filterToTransform.label,
            customData = filterToTransform.customData,
            isSelectedCustom = selectedFilter != null
        )
    }
}
