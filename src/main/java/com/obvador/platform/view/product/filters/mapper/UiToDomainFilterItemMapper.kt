/*
 * Converts a UI multi-selection entry back to a domain entry, keeping id, label, item count and
 * custom data. It drops the parent id and the selection flag, which the domain entry does not
 * take.
 */
package com.obvador.platform.view.product.filters.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem

/**
 * [Mapper] implementation for [FilterMultiSelectionItem].
 */
class UiToDomainFilterItemMapper :
    Mapper<FilterMultiSelectionItem, UiFilterMultiSelectionItem> {

    override fun map(
        origin: UiFilterMultiSelectionItem
    ): FilterMultiSelectionItem {
        return FilterMultiSelectionItem(
            id = origin.id,
            label = origin.label,
            itemsCount = origin.itemsCount,
            customData = origin.customData
        )
    }
}
