/*
 * Koin definition that provides the single-item mapper between NetworkProduct and the domain
 * Product, implemented by ProductMapper.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.models.NetworkProduct
import com.obvador.app.platform.data.network.mapper.ProductMapper
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NetworkProductToDomainMapperDefinition :
    Function2<Scope, ParametersHolder, Mapper<NetworkProduct, Product>> {

    /**
     * Needs nothing from the scope, and each invocation constructs its own ProductMapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<NetworkProduct, Product> =
        ProductMapper()
}
