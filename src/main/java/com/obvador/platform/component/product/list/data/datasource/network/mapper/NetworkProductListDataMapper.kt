/*
 * Builds the page-level ProductListData from a network product list. Filters and sort options go
 * through injected list mappers, and the item count comes from pagination. Custom data goes
 * through customDataMapper.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilter
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.component.product.list.domain.model.ProductListData
import com.obvador.platform.component.sort.data.datasource.network.mapper.NetworkToDomainSortOptionListMapper

internal class NetworkProductListDataMapper(
    private val networkToDomainFilterList: ListMapper2<List<FilterOption>, List<NetworkFilter>?>,
    private val networkToDomainSortOptionListMapper: NetworkToDomainSortOptionListMapper,
    private val customDataMapper: Mapper<Any, Map<String, Any>>
) : Mapper<ProductListData, NetworkProductList> {
    /**
     * numberOfItems stays null when pagination is absent. customData stays null when the response
     * has none. Filters and sort options are handed over even when null, leaving defaults to their
     * mappers.
     */
    override fun map(origin: NetworkProductList): ProductListData = ProductListData(
        filters = networkToDomainFilterList.map(origin.filters),
        sortOptions = networkToDomainSortOptionListMapper.toDomainList(origin.sortOptions),
        numberOfItems = origin.pagination?.numberOfItems,
        customData = origin.customData?.let { customDataMapper.map(it) }
    )
}
