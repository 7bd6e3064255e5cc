/*
 * Dispatches a UI filter item to the mapper for its concrete type and returns that mapper's domain
 * option, the reverse direction of the per-type domain-to-UI mappers.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Mapper implementation for filter options.
 */
class UiToDomainFilterMapper(
    private val uiToDomainFilterPriceMapper: Mapper<FilterOption.PriceFilterOption, FilterItem.PriceFilterItem>,
    private val uiToDomainFilterToggleMapper: Mapper<FilterOption.ToggleFilterOption, FilterItem.ToggleFilterItem>,
    private val uiToDomainFilterMultiSelectionMapper: Mapper<FilterOption.MultiSelectionFilterOption, FilterItem.MultiSelectionFilterItem>,
    private val uiToDomainFilterCustomMapper: Mapper<FilterOption.CustomFilterOption, FilterItem.CustomFilterItem>
) : Mapper<FilterOption, FilterItem> {

    override fun map(
        origin: FilterItem
    ): FilterOption {
        // This when expression has no else branch, so it must cover every FilterItem subtype, and
        // adding a subtype breaks the build until a branch is added here. Each branch relies on
        // the smart cast of origin to the type it checks.
        return when (origin) {
            is FilterItem.PriceFilterItem -> {
                uiToDomainFilterPriceMapper.map(origin)
            }
            is FilterItem.ToggleFilterItem -> {
                uiToDomainFilterToggleMapper.map(origin)
            }
            is FilterItem.MultiSelectionFilterItem -> {
                uiToDomainFilterMultiSelectionMapper.map(origin)
            }
            is FilterItem.CustomFilterItem -> {
                uiToDomainFilterCustomMapper.map(origin)
            }
        }
    }
}
