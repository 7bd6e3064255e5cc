/*
 * Builds the ProductListMapper as a ProductMapperImpl from two Mapper instances resolved under the
 * qualifiers held in networkToDomainProductMapperClassName and
 * domainToNetworkProductMapperClassName.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.mapper.ProductMapperImpl
import com.obvador.app.platform.data.network.mapper.ProductListMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SearchItemMapperPairDefinition : Function2<Scope, ParametersHolder, ProductListMapper> {

    /**
     * Both lookups use the raw Mapper class, so only the qualifier tells the two mappers apart,
     * and passing them in the wrong order would still compile.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProductListMapper {
        // Network-to-domain mapper first, then domain-to-network
        return ProductMapperImpl(
            scope.get(
                Mapper::class,
                named(networkToDomainProductMapperClassName),
            ),
            scope.get(
                Mapper::class,
                named(domainToNetworkProductMapperClassName),
            ),
        )
    }
}
