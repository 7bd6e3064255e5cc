package com.obvador.platform.view.sort.mapper

import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.sort.model.UiSortOption

/**
 * Domain to UI Map of items for sort options.
 *
 * @see SortOption
 * @see UiSortOption
 */
interface DomainToUiSortOptionMapper {

    /**
     * Map a [SortOption] into a [UiSortOption].
     *
     * @param sortOption [SortOption]
     *
     * @return
     * [UiSortOption]
     */
    fun mapSortOption(sortOption: SortOption): UiSortOption
}
