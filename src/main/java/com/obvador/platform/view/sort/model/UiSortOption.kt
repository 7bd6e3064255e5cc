package com.obvador.platform.view.sort.model

import com.obvador.platform.component.sort.domain.model.SortOptionCustomData

/**
 * UI option for sort items.
 *
 */
data class UiSortOption constructor(
    /**
     * The unique identifier for sort option.
     *
     * @return
     * [String].
     */
    val id: String,

    /**
     * The sort option to show in a ui.
     *
     * @return
     * [String].
     */
    val title: String,

    /**
     * True than indicates if the given [SortOption] is select, false otherwise.
     *
     * @return
     * [Boolean].
     */
    val isSelected: Boolean,

    /**
     * The custom data to map the [UiSortOption] into a [SortOption].
     *
     * @return
     * [SortOptionCustomData].
     */
    val customData: SortOptionCustomData?
)
