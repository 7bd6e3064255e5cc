package com.obvador.platform.view.sort.mapper

import com.obvador.platform.view.sort.model.UiSortOption

/**
 * Sort Option Selection Mapper.
 *
 * @see SortOption
 * @see UiSortOption
 */
interface SortOptionSelectionMapper {

    /**
     * Mark as selected the [UiSortOption] contains in the given list by the given [selectedUiSortOption].
     *
     * @param sortOptions the [UiSortOption] list.
     * @param selectedUiSortOption selected UI option.
     *
     * @return
     * [List] of [UiSortOption]  selected.
     */
    fun markSelectedSortOption(
        sortOptions: List<UiSortOption>,
        selectedUiSortOption: String
    ): List<UiSortOption>
}
