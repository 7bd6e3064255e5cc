/*
 * Keeps only the selected UI filter items and maps each one, in order, to a domain option through
 * the injected per-type mapper.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Implementation of [UiToDomainFilterListMapper]
 */
class UiToDomainFilterListMapperImpl(
    private val uiToDomainFilterMapper: Mapper<FilterOption, FilterItem>
) : UiToDomainFilterListMapper {

    override fun toDomainFilters(
        filterList: List<FilterItem>
    ): List<FilterOption> {
        val domainFilterList = mutableListOf<FilterOption>()

        // Only the selected filters should be sent to the domain
        val selectedFilterList =
            filterList.toMutableList().apply { removeAll { !it.isSelected } }

        // Filtering works on a copy, so the caller's list stays unchanged. An empty or fully
        // unselected list yields an empty result.
        selectedFilterList.forEach {
            domainFilterList.add(uiToDomainFilterMapper.map(it))
        }

        return domainFilterList
    }
}
