/*
 * Koin definition function for the multi-selection filter mapper: it resolves a
 * DomainToUiFilterItemMapper from the scope and passes it to
 * DomainToUiMultiSelectionFilterMapperImpl, so that item mapper must be registered where this
 * scope can reach it.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.mapper.DomainToUiFilterItemMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiMultiSelectionFilterMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiMultiSelectionFilterMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that injects the [DomainToUiMultiSelectionFilterMapper].
 */
internal object FilterDataMapperFactory :
    Function2<Scope, ParametersHolder, DomainToUiMultiSelectionFilterMapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DomainToUiMultiSelectionFilterMapper {
        // scope.get throws if no DomainToUiFilterItemMapper definition is reachable, and then this
        // mapper is not created.
        return DomainToUiMultiSelectionFilterMapperImpl(scope.get<DomainToUiFilterItemMapper>())
    }
}
