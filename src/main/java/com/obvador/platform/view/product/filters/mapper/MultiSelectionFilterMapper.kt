/*
 * Converts a UI multi-selection filter into its domain option. It copies id, label and customData,
 * keeps only the checked entries, and converts each kept entry with the injected item mapper.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem

internal class MultiSelectionFilterMapper(
    private val uiToDomainFilterMultiSelectionItemMapper: Mapper<FilterMultiSelectionItem, UiFilterMultiSelectionItem>
) : Mapper<FilterOption.MultiSelectionFilterOption,
    FilterItem.MultiSelectionFilterItem> {
    /**
     * Unchecked entries are dropped. If nothing is checked, the option is still built, with an
     * empty item list.
     */
    override fun map(origin: FilterItem.MultiSelectionFilterItem): FilterOption.MultiSelectionFilterOption {
        return FilterOption.MultiSelectionFilterOption(
            id = origin.id,
            label = origin.label,
            multiSelectionItemList = origin.multiSelectionItemList
                .filter { it.isSelected }
                .map { uiToDomainFilterMultiSelectionItemMapper.map(it) },
            customData = origin.customData
        )
    }
}
