/*
 * Koin definition function that supplies the toggle filter mapper; it ignores the scope and the
 * parameters and builds DomainToUiToggleFilterMapperImpl with no dependencies.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.mapper.DomainToUiToggleFilterMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiToggleFilterMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that injects the [DomainToUiToggleFilterMapper].
 */
internal object FilterStateMapperFactory :
    Function2<Scope, ParametersHolder, DomainToUiToggleFilterMapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DomainToUiToggleFilterMapper {
        // No constructor arguments are needed, so this definition does not depend on any other
        // registration being present.
        return DomainToUiToggleFilterMapperImpl()
    }
}
