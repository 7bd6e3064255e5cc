/*
 * Builds the sort-options mapper for Koin by resolving the single-option mapper from the same
 * scope and passing it in. No qualifier is given, so the unqualified binding is used.
 */
package com.obvador.platform.view.sort.di

import com.obvador.platform.view.sort.mapper.DomainToUiSortOptionMapper
import com.obvador.platform.view.sort.mapper.DomainToUiSortOptionsMapper
import com.obvador.platform.view.sort.mapper.DomainToUiSortOptionsMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SortMapperDefinition : Function2<Scope, ParametersHolder, DomainToUiSortOptionsMapper> {
    /**
     * The caller's parametersHolder is ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = DomainToUiSortOptionsMapperImpl(
        scope.get<DomainToUiSortOptionMapper>(
            clazz = DomainToUiSortOptionMapper::class,
            qualifier = null,
            parameters = null
        )
    )
}
