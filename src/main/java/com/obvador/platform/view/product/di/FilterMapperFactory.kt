/*
 * Koin definition function for the filter list mapper, built around a DomainToUiFilterMapper that
 * it resolves from the scope.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.mapper.DomainToUiFilterListMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiFilterListMapperImpl
import com.obvador.platform.view.product.filters.mapper.DomainToUiFilterMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that injects the [DomainToUiFilterListMapper].
 */
internal object FilterMapperFactory : Function2<Scope, ParametersHolder, DomainToUiFilterListMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DomainToUiFilterListMapper {
        // The element mapper is resolved at creation time, so the DomainToUiFilterMapper (which
        // FilterUiMapperFactory can build) and all its own dependencies must be resolvable at that
        // moment.
        return DomainToUiFilterListMapperImpl(scope.get<DomainToUiFilterMapper>())
    }
}
