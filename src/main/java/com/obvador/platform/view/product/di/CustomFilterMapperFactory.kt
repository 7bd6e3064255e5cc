/*
 * Supplies Koin with a DomainToUiCustomFilterMapper, in the shape of a (Scope, ParametersHolder)
 * definition function.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.mapper.DomainToUiCustomFilterMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiCustomFilterMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As an object it holds no state, so one instance can serve any number of registrations.
 */
internal object CustomFilterMapperFactory : (Scope, ParametersHolder) -> DomainToUiCustomFilterMapper {

    /**
     * Uses neither scope nor parameters, and each call returns a new
     * DomainToUiCustomFilterMapperImpl.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DomainToUiCustomFilterMapper {
        return DomainToUiCustomFilterMapperImpl()
    }
}
