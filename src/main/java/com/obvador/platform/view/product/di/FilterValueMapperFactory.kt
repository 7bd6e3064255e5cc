/*
 * Koin definition function that supplies the single-item filter mapper; it ignores the scope and
 * the parameters and builds DomainToUiFilterItemMapperImpl with no dependencies.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.mapper.DomainToUiFilterItemMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiFilterItemMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that injects the [DomainToUiFilterItemMapper].
 */
internal object FilterValueMapperFactory :
    Function2<Scope, ParametersHolder, DomainToUiFilterItemMapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DomainToUiFilterItemMapper {
        // FilterDataMapperFactory resolves this mapper, so it must be registered wherever that
        // multi-selection mapper is created.
        return DomainToUiFilterItemMapperImpl()
    }
}
