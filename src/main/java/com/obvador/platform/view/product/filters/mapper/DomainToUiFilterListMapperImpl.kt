/*
 * Maps each available option through the per-type filter mapper, pairing it with the selected
 * option that has the same id. It collects the non-null results in the order of availableFilters,
 * so an empty input yields an empty list.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Implementation of [DomainToUiFilterListMapper].
 */
class DomainToUiFilterListMapperImpl(
    private val filterMapper: DomainToUiFilterMapper
) : DomainToUiFilterListMapper {

    override fun toUiFilters(
        availableFilters: List<FilterOption>,
        selectedFilters: List<FilterOption>
    ): List<FilterItem> {
        val uiFilterList = mutableListOf<FilterItem>()

        // If selectedFilters holds duplicate ids, the first one wins. A null result, such as a
        // price filter whose bounds are equal, is left out instead of being added.
        availableFilters.forEach { availableFilter ->
            filterMapper.transform(
                filterToTransform = availableFilter,
                selectedFilter = selectedFilters.firstOrNull { it?.id == availableFilter.id }
            )?.let { uiFilterList.add(it) }
        }

        return uiFilterList
    }
}
