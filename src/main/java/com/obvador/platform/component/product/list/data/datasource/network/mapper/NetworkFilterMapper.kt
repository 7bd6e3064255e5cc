/*
 * Converts one network filter into a domain filter option chosen by its display type. map
 * normalises displayType and sends toggle, list and price to their builders. Anything else,
 * including a missing type, goes to the injected custom mapper, which may return null. Each
 * builder replaces a missing id or label with an empty string. Each also runs customData through
 * its own type-specific mapper, but only when customData is present.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilter
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilterValue
import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.component.product.list.domain.model.FilterOption.CustomFilterOption
import com.obvador.platform.component.product.list.domain.model.FilterOption.MultiSelectionFilterOption
import com.obvador.platform.component.product.list.domain.model.FilterOption.PriceFilterOption
import com.obvador.platform.component.product.list.domain.model.FilterOption.ToggleFilterOption
import kotlin.math.max
import kotlin.math.min

/**
 * Maps NetworkFilter to FilterOption
 */
class NetworkFilterMapper(
    private val networkToDomainFilterMultiSelectionItemListMapper: ListMapper2<List<FilterMultiSelectionItem>, List<NetworkFilterValue>?>,
    private val networkToDomainFilterCustomMapper: Mapper<CustomFilterOption?, NetworkFilter>,
    private val customDataFilterPriceMapper: Mapper<Any, Map<String, Any>>,
    private val customDataFilterToggleMapper: Mapper<Any, Map<String, Any>>,
    private val customDataFilterMultiSelectionMapper: Mapper<Any, Map<String, Any>>
) : Mapper<FilterOption?, NetworkFilter> {

    private fun toMultiSelectionOption(filter: NetworkFilter): MultiSelectionFilterOption {
        val id = filter.id ?: ""
        val label = filter.label ?: ""
        // A null values list is passed straight to the list mapper, which decides what an absent
        // list becomes.
        val multiSelectionItemList =
            networkToDomainFilterMultiSelectionItemListMapper.map(filter.list?.values)
        return MultiSelectionFilterOption(
            id,
            label,
            multiSelectionItemList,
            filter.customData?.let { customDataFilterMultiSelectionMapper.map(it) }
        )
    }

    private fun toPriceOption(filter: NetworkFilter): PriceFilterOption {
        val id = filter.id ?: ""
        val label = filter.label ?: ""
        // Missing bounds default to 0, so a filter with no price data becomes the range 0..0.
        val min = filter.price?.min ?: 0
        val max = filter.price?.max ?: 0
        // The bounds are put in order before the range is built, so min 50 and max 10 still give
        // 10..50 rather than an empty range.
        return PriceFilterOption(
            id,
            label,
            min(min, max)..max(min, max),
            filter.customData?.let { customDataFilterPriceMapper.map(it) }
        )
    }

    private fun toToggleOption(filter: NetworkFilter): ToggleFilterOption {
        val id = filter.id ?: ""
        val label = filter.label ?: ""
        val positive = filter.toggle?.positive ?: ""
        val negative = filter.toggle?.negative ?: ""
        // The boolean argument is fixed to false; nothing in the response sets it, so every mapped
        // toggle starts with that value.
        return ToggleFilterOption(
            id,
            label,
            positive,
            negative,
            false,
            customData = filter.customData?.let { customDataFilterToggleMapper.map(it) }
        )
    }

    override fun map(origin: NetworkFilter): FilterOption? {
        // Trimming and lowercasing make the match tolerant, so " Price " takes the price branch; a
        // null displayType falls through to else.
        return when (origin.displayType?.trim()?.lowercase()) {
            "toggle" -> toToggleOption(origin)
            "list" -> toMultiSelectionOption(origin)
            "price" -> toPriceOption(origin)
            else -> networkToDomainFilterCustomMapper.map(origin)
        }
    }
}
