/*
 * Turns an integer price range into a UI price item with Float ranges. It uses the selected range
 * when one is present and the full available range otherwise.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Implementation of [DomainToUiPriceFilterMapper]
 */
class DomainToUiPriceFilterMapperImpl : DomainToUiPriceFilterMapper {

    override fun transform(
        filterToTransform: FilterOption.PriceFilterOption,
        selectedFilter: FilterOption.PriceFilterOption?
    ): FilterItem.PriceFilterItem? {
        // A price range with equal bounds offers nothing to filter
        return if (filterToTransform.values.first != filterToTransform.values.last) {
            // For available 10..200 and selection 50..120, this gives availableValues 10.0..200.0
            // and selectedValues 50.0..120.0. With no selection, both are 10.0..200.0.
            FilterItem.PriceFilterItem(
                id = filterToTransform.id,
                label = filterToTransform.label,
                availableValues = filterToTransform.values.toFloatRange(),
                selectedValues = (selectedFilter?.values ?: filterToTransform.values).toFloatRange(),
                customData = filterToTransform.customData
            )
        } else {
            // The list mapper skips null results, so this filter does not appear at all.
            null
        }
    }
}

private fun IntRange.toFloatRange() = first.toFloat()..last.toFloat()
