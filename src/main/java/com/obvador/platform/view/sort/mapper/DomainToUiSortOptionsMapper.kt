package com.obvador.platform.view.sort.mapper

import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.sort.model.UiSortOption

/**
 * Domain to UI Map of items for sort options.
 *
 * @see SortOption
 * @see UiSortOption
 */
interface DomainToUiSortOptionsMapper {

    /**
     * Map a list of [SortOption] into a list of [UiSortOption].
     *
     * @param sortOptions [SortOption]
     *
     * @return
     * [UiSortOption]
     */
    fun mapSortOptions(sortOptions: List<SortOption>): List<UiSortOption>
}
