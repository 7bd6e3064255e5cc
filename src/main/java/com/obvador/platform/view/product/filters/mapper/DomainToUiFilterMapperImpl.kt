/*
 * Routes each domain filter option to the mapper for its concrete type, checking Price, Toggle and
 * MultiSelection in turn and sending anything else to the custom mapper. Each branch casts the
 * selection to the same type with as?, so a selection of a different type reaches the sub-mapper
 * as null and counts as unselected. Only the price branch can return null.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * Mapper implementation for filter options
 */
class DomainToUiFilterMapperImpl(
    private val domainToUiFilterPriceMapper: DomainToUiPriceFilterMapper,
    private val domainToUiFilterToggleMapper: DomainToUiToggleFilterMapper,
    private val domainToUiFilterMultiSelectionMapper: DomainToUiMultiSelectionFilterMapper,
    private val domainToUiFilterCustomMapper: DomainToUiCustomFilterMapper
) : DomainToUiFilterMapper {

    @Suppress("UNCHECKED_CAST")
    override fun <T : FilterOption> transform(
        filterToTransform: T,
        selectedFilter: T?
    ): FilterItem? {

        return if (filterToTransform is FilterOption.PriceFilterOption) {
            domainToUiFilterPriceMapper.transform(
                filterToTransform = filterToTransform,
                selectedFilter = selectedFilter as? FilterOption.PriceFilterOption
            )
        } else if (filterToTransform is FilterOption.ToggleFilterOption) {
            domainToUiFilterToggleMapper.transform(
                filterToTransform = filterToTransform,
                selectedFilter = selectedFilter as? FilterOption.ToggleFilterOption
            )
        } else if (filterToTransform is FilterOption.MultiSelectionFilterOption) {
            domainToUiFilterMultiSelectionMapper.transform(
                filterToTransform = filterToTransform,
                selectedFilter = selectedFilter as? FilterOption.MultiSelectionFilterOption
            )
        } else {
            // Any option that is not one of the three types above must be a CustomFilterOption.
            // This hard cast throws ClassCastException otherwise, so a new FilterOption subtype
            // needs its own branch.
            domainToUiFilterCustomMapper.transform(
                filterToTransform = filterToTransform as FilterOption.CustomFilterOption,
                selectedFilter = selectedFilter as? FilterOption.CustomFilterOption
            )
        }
    }
}
