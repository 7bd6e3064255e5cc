/*
 * Koin definition function that supplies the price filter mapper; it ignores the scope and the
 * parameters and builds DomainToUiPriceFilterMapperImpl with no dependencies.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.mapper.DomainToUiPriceFilterMapper
import com.obvador.platform.view.product.filters.mapper.DomainToUiPriceFilterMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that injects the [DomainToUiPriceFilterMapper].
 */
internal object FilterItemMapperFactory :
    Function2<Scope, ParametersHolder, DomainToUiPriceFilterMapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DomainToUiPriceFilterMapper {
        // No constructor arguments are needed, so this definition does not depend on any other
        // registration being present.
        return DomainToUiPriceFilterMapperImpl()
    }
}
