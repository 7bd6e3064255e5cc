/*
 * Builds the SearchParamsMapper as a ProductFilterNetworkMapper that combines product list, filter
 * and sort mapping with a custom mapper for filtered results. Three collaborators are resolved by
 * type and one by qualifier, and all four are resolved before the mapper is built, so a missing
 * definition fails before any construction starts.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.models.NetworkFilteredResult
import com.obvador.app.platform.data.network.mapper.FilterMapper
import com.obvador.app.platform.data.network.mapper.ProductFilterNetworkMapper
import com.obvador.app.platform.data.network.mapper.ProductListMapper
import com.obvador.app.platform.data.network.mapper.SearchParamsMapper
import com.obvador.app.platform.data.network.mapper.SortMapper
import com.obvador.app.platform.mapper.CustomMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import java.io.Serializable

internal object NetworkRefinementValueToDomainMapperDefinition :
    Function2<Scope, ParametersHolder, SearchParamsMapper> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchParamsMapper {
        val productMapper = scope.get<ProductListMapper>()
        // Whatever FilterMapper the scope provides is used here, for example the
        // NetworkFilterMapper built by FilterMapperDefinition when that definition is registered.
        val filterMapper = scope.get<FilterMapper>()
        val sortMapper = scope.get<SortMapper>()
        // Koin matches only the erased CustomMapper class and this qualifier, so whatever mapper
        // is registered under this name is returned, whatever its declared output type.
        val customProductMapper = scope.get<CustomMapper<Serializable?, NetworkFilteredResult>>(
            qualifier = named(
                "customNetworkToDomainRefinementValueMapperName",
            ),
        )

        // The constructor arguments are positional: product, filter, sort, then the custom mapper.
        return ProductFilterNetworkMapper(
            productMapper,
            filterMapper,
            sortMapper,
            customProductMapper,
        )
    }
}
