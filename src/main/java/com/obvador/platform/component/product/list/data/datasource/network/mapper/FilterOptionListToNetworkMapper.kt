/*
 * Flattens a list of filter options into one string map of request parameters. map walks the list
 * once and passes each option to a per-type helper that writes into a shared HashMap. Custom
 * options are merged in through the injected mapper. Because every write goes to the same map, a
 * later option with the same key overwrites an earlier one.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.component.product.list.domain.model.FilterOption.CustomFilterOption
import com.obvador.platform.component.product.list.domain.model.FilterOption.MultiSelectionFilterOption
import com.obvador.platform.component.product.list.domain.model.FilterOption.PriceFilterOption
import com.obvador.platform.component.product.list.domain.model.FilterOption.ToggleFilterOption

/**
 * Maps a FilterOption list model to Map<String, String>
 */
class FilterOptionListToNetworkMapper(
    private val domainToNetworkFilterCustomMapper: Mapper<Map<String, String>, CustomFilterOption>
) : Mapper<Map<String, String>, List<FilterOption>> {

    /**
     * Writes the range bounds under two fixed keys, so a range of 10..50 gives minPrice "10" and
     * maxPrice "50".
     */
    private fun addPrice(response: HashMap<String, String>, option: PriceFilterOption) {
        response["minPrice"] = option.values.start.toString()
        response["maxPrice"] = option.values.endInclusive.toString()
    }

    /**
     * A toggle always writes its key: an enabled toggle sends positiveId and a disabled one sends
     * negativeId, so the parameter is never left out.
     */
    private fun addToggle(response: HashMap<String, String>, option: ToggleFilterOption) {
        if (option.isEnabled) {
            response[option.id] = option.positiveId
        } else {
            response[option.id] = option.negativeId
        }
    }

    private fun addMultiSelection(
        response: HashMap<String, String>,
        option: MultiSelectionFilterOption
    ) {
        // Item ids are joined with commas, so ids a and b give "a,b"; with no items, takeIf yields
        // null and the key is not written at all.
        option.multiSelectionItemList
            .map { it.id }
            .takeIf { it.isNotEmpty() }
            ?.joinToString(",")
            ?.also {
                response[option.id] = it
            }
    }

    override fun map(origin: List<FilterOption>): Map<String, String> {
        val response = HashMap<String, String>()
        origin.map {
            // Custom options are merged with putAll, so their entries replace any keys of the same
            // name that were already written.
            when (it) {
                is PriceFilterOption -> addPrice(response, it)
                is ToggleFilterOption -> addToggle(response, it)
                is MultiSelectionFilterOption -> addMultiSelection(response, it)
                is CustomFilterOption -> response.putAll(domainToNetworkFilterCustomMapper.map(it))
            }
        }

        return response
    }
}
