/*
 * Maps a whole list of domain sort options into UI options by passing each element to the injected
 * single-option mapper.
 */
package com.obvador.platform.view.sort.mapper

import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.sort.model.UiSortOption

/**
 * Default implementation of [DomainToUiSortOptionsMapper].
 *
 * @param domainToUiSortOptionMapper [DomainToUiSortOptionMapper]
 */
class DomainToUiSortOptionsMapperImpl(
    private val domainToUiSortOptionMapper: DomainToUiSortOptionMapper
) : DomainToUiSortOptionsMapper {

    /**
     * Order and size are kept: an empty list gives an empty list, and duplicate entries are mapped
     * separately.
     */
    override fun mapSortOptions(sortOptions: List<SortOption>): List<UiSortOption> = sortOptions
        .map { sortOption -> domainToUiSortOptionMapper.mapSortOption(sortOption) }
}
