/*
 * Converts one network filter value into a multi-selection item. A missing id or label becomes an
 * empty string and a missing count becomes 0.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilterValue
import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem

/**
 * Maps a NetworkFilterValue to FilterMultiSelectionItem.
 */
class NetworkFilterValueMapper(
    private val customDataMapper: Mapper<Any, Map<String, Any>>
) : Mapper<FilterMultiSelectionItem, NetworkFilterValue> {

    override fun map(origin: NetworkFilterValue): FilterMultiSelectionItem {
        // customData is converted only when present; otherwise the item carries null.
        return FilterMultiSelectionItem(
            id = origin.id ?: "",
            label = origin.label ?: "",
            itemsCount = origin.numberOfItems ?: 0,
            customData = origin.customData?.let { customDataMapper.map(it) }
        )
    }

}
