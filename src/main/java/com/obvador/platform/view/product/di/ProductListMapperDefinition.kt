/*
 * Koin definition for the DomainToUiListingMapper, built as a PoqDomainToUiListingMapper whose two
 * constructor dependencies come from the calling scope.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.list.mapper.PoqDomainToUiListingMapper
import com.obvador.platform.view.product.list.mapper.DomainToUiListingMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * List Mapper Definition
 *
 * Contains DI auto injectable mapping definitions
 */


internal object ProductListMapperDefinition : Function2<Scope, ParametersHolder, DomainToUiListingMapper> {

    /**
     * Both dependencies are resolved by type without a qualifier, so each must have an unqualified
     * registration or resolution throws.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DomainToUiListingMapper =
        PoqDomainToUiListingMapper(
            scope.get(),
            scope.get()
        )
}
