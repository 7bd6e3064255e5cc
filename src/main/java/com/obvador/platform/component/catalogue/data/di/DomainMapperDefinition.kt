/*
 * Koin definition that answers a request for a DomainMapper with a new ProductSearchMapper.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.domain.mapper.DomainMapper
import com.obvador.app.platform.domain.mapper.ProductSearchMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DomainMapperDefinition : Function2<Scope, ParametersHolder, DomainMapper> {

    /**
     * Scope and parameters go unused, so this binding has no dependencies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DomainMapper {

        return ProductSearchMapper()
    }
}
