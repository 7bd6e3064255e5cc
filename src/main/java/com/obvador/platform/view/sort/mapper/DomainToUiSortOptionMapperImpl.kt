/*
 * Converts one domain sort option into its UI form, copying its id, title and custom data across
 * unchanged.
 */
package com.obvador.platform.view.sort.mapper

import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.sort.model.UiSortOption

/**
 * Default implementation of [DomainToUiSortOptionMapper].
 *
 */
class DomainToUiSortOptionMapperImpl : DomainToUiSortOptionMapper {

    /**
     * The domain isDefault flag becomes the initial isSelected value, so a freshly mapped list
     * highlights the default option. SortOptionSelectionMapperImpl can later recompute this flag
     * from an id.
     */
    override fun mapSortOption(sortOption: SortOption): UiSortOption =
        UiSortOption(
            id = sortOption.id,
            title = sortOption.title,
            isSelected = sortOption.isDefault,
            customData = sortOption.customData,
        )
}
