package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkProductListResultMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.component.product.list.domain.model.ProductListPage
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Definition for mapper of [NetworkProductList].
 */
internal object NetworkProductListDefinition {

    /** The body of factory. */
    internal val instance: Scope.(ParametersHolder) -> Mapper<PoqResult<ProductListPage, PoqError>, PoqResult<NetworkProductList, PoqError>> =
        {
            NetworkProductListResultMapper(
                networkToDomainProductListPageMapper = get(
                    qualifier = named(
                        "networkToDomainProductListNonPaginatedMapperName"
                    )
                )
            )
        }
}
