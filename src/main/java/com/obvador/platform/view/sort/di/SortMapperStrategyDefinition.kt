/*
 * Koin definition that creates a new single-option sort mapper on every call, taking nothing from
 * the scope and ignoring passed parameters.
 */
package com.obvador.platform.view.sort.di

import com.obvador.platform.view.sort.mapper.DomainToUiSortOptionMapper
import com.obvador.platform.view.sort.mapper.DomainToUiSortOptionMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SortMapperStrategyDefinition : Function2<Scope, ParametersHolder, DomainToUiSortOptionMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = DomainToUiSortOptionMapperImpl()
}
