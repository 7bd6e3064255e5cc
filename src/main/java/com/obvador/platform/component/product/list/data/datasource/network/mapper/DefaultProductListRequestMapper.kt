/*
 * Builds the flat query-parameter map for a product list request. Five injected mappers each turn
 * one part of the GetProductListRequest into string pairs: search type, sort option, selected
 * filters, skip count and custom data. Their entries are chained in that order. Exact duplicate
 * key-value pairs are dropped, and the rest are grouped by key.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.component.product.list.domain.model.GetProductListRequest
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.component.sort.data.datasource.network.mapper.SortOptionToQueryMapper

internal class DefaultProductListRequestMapper(
    private val domainToNetworkSearchTypeMapper: Mapper<Map<String, String>, ListingReference>,
    private val domainToNetworkSortOptionMapper: SortOptionToQueryMapper,
    private val domainToNetworkFilterMapper: Mapper<Map<String, String>, List<FilterOption>>,
    private val domainToNetworkSkipMapper: Mapper<Map<String, String>, Int>,
    private val domainToNetworkCustomMapper: Mapper<Map<String, String>, Any?>
) : ProductListRequestMapper {
    /**
     * Within a key, joined values keep the chain order. For example, if the filter mapper yields
     * colour=red and colour=blue and the custom mapper repeats colour=red, distinct drops the
     * repeat and the result holds colour "red,blue". A key used once keeps its single value with
     * no comma.
     */
    override fun toQueryMap(
        getProductListRequest: GetProductListRequest
    ): Map<String, String> = HashMap<String, String>().apply {
        // Values that share a key across the mappers are joined with commas
        putAll(
            (
                domainToNetworkSearchTypeMapper.map(getProductListRequest.searchType).asSequence() +
                    domainToNetworkSortOptionMapper.toQueryMap(getProductListRequest.sortOption).asSequence() +
                    domainToNetworkFilterMapper.map(getProductListRequest.selectedFilters).asSequence() +
                    domainToNetworkSkipMapper.map(getProductListRequest.skipListings).asSequence() +
                    domainToNetworkCustomMapper.map(getProductListRequest.customData).asSequence()
                )
                .distinct()
                .groupBy({ it.key }, { it.value })
                .mapValues { it.value.joinToString(",") }
        )
    }

    private companion object
}
