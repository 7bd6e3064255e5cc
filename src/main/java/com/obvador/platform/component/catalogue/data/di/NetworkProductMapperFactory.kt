/*
 * Koin factory function that builds the product mapper around a custom mapper looked up by name.
 * Each call resolves that custom mapper again and wraps it in a new NetworkProductMapper.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.models.NetworkProduct
import com.obvador.app.platform.data.network.mapper.NetworkProductMapper
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.Mapper
import java.io.Serializable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkProductMapperFactory : (Scope, ParametersHolder)
-> Mapper<Product, NetworkProduct> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<Product, NetworkProduct> {

        // Koin matches on the erased CustomMapper class plus this string qualifier, so the
        // registration must use exactly this name. Its generic arguments are not checked during
        // lookup.
        val customMapper: CustomMapper<Serializable?, NetworkProduct> = scope.get(named("customNetworkToDomainProductName"))

        return NetworkProductMapper(customMapper)
    }
}
