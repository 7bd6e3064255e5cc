/*
 * Splits one network product list response into a ProductListPage. The listings in origin.data go
 * through a SafeListMapper. The whole response goes to the data mapper for filters, sort options,
 * item count and custom data.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListing
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.list.domain.model.ProductListData
import com.obvador.platform.component.product.list.domain.model.ProductListPage

internal class NetworkProductListPageMapper(
    private val networkToDomainListingListMapper: SafeListMapper<Listing, NetworkListing>,
    private val networkToDomainProductListDataMapper: Mapper<ProductListData, NetworkProductList>
) : Mapper<ProductListPage, NetworkProductList> {
    /**
     * Both mappers read the same origin and neither uses the other's result, so their order has no
     * effect.
     */
    override fun map(origin: NetworkProductList): ProductListPage = ProductListPage(
        listingList = networkToDomainListingListMapper.map(origin.data),
        productListData = networkToDomainProductListDataMapper.map(origin)
    )
}
