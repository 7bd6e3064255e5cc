package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkProductListPageMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.component.product.list.domain.model.ProductListPage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Definition for product list page mapper.
 */
internal object NetworkListingListDefinition {

    /** The body of factory. */
    internal val instance: Scope.(ParametersHolder) -> Mapper<ProductListPage, NetworkProductList> =
        {
            NetworkProductListPageMapper(
                networkToDomainListingListMapper = get(
                    qualifier = named(
                        "networkToDomainListingListMapperName"
                    )
                ),
                networkToDomainProductListDataMapper = get(
                    qualifier = named(
                        productListDataMapperName
                    )
                )
            )
        }
}
