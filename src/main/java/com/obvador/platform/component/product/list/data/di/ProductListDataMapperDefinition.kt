/*
 * Builds DefaultProductListRequestMapper, exposed as ProductListRequestMapper, from five
 * collaborators resolved from Koin: search-type, sort-option, filter, skip and custom mappers.
 * Four lookups ask for the raw Mapper class, so only their qualifiers tell them apart; the sort
 * mapper is found by its concrete class alone.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.DefaultProductListRequestMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.ProductListRequestMapper
import com.obvador.platform.component.sort.data.datasource.network.mapper.SortOptionToQueryMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition that collects all the parameters to instantiate the [ProductListRequestMapper].
 *
 */
internal object ProductListDataMapperDefinition : Function2<Scope, ParametersHolder, ProductListRequestMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductListRequestMapper =
        DefaultProductListRequestMapper(
            domainToNetworkSearchTypeMapper = scope.get(
                Mapper::class,
                qualifier = named(searchTypeMapperName),
                parameters = null,
            ),
            domainToNetworkSortOptionMapper = scope.get(
                SortOptionToQueryMapper::class,
                qualifier = null,
                parameters = null,
            ),
            domainToNetworkFilterMapper = scope.get(
                Mapper::class,
                qualifier = named(filterMapperName),
                parameters = null,
            ),
            domainToNetworkSkipMapper = scope.get(
                Mapper::class,
                qualifier = named("domainToNetworkSkipMapperName"),
                parameters = null,
            ),
            domainToNetworkCustomMapper = scope.get(
                Mapper::class,
                qualifier = named("domainToNetworkCustomMapperName"),
                parameters = null,
            ),
        )
}
