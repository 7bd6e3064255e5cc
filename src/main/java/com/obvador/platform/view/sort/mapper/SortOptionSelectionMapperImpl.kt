/*
 * Recomputes the selection flag across a list of UI sort options from a chosen id, returning
 * copies and leaving the input list unchanged.
 */
package com.obvador.platform.view.sort.mapper

import com.obvador.platform.view.sort.model.UiSortOption

/**
 * Default implementation of [SortOptionSelectionMapper].
 */
class SortOptionSelectionMapperImpl : SortOptionSelectionMapper {

    /**
     * An option is selected only when its id equals the given string. If no id matches, every flag
     * is cleared; if several ids match, all of them are marked.
     */
    override fun markSelectedSortOption(
        sortOptions: List<UiSortOption>,
        selectedUiSortOption: String
    ): List<UiSortOption> =
        sortOptions.map { sortOption ->
            sortOption.copy(
                isSelected = sortOption.id == selectedUiSortOption
            )
        }
}
