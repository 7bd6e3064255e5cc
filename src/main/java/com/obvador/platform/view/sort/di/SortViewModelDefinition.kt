/*
 * Creates the sort view model for Koin, resolving its options mapper and selection mapper from the
 * calling scope by type, with no qualifier or parameters. Resolving the options mapper in turn
 * resolves the single-option mapper.
 */
package com.obvador.platform.view.sort.di

import com.obvador.platform.view.sort.mapper.DomainToUiSortOptionsMapper
import com.obvador.platform.view.sort.mapper.SortOptionSelectionMapper
import com.obvador.platform.view.sort.viewmodel.SortViewModel
import com.obvador.platform.view.sort.viewmodel.SortViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SortViewModelDefinition : Function2<Scope, ParametersHolder, SortViewModel> {
    /**
     * The two arguments are resolved in order; if either binding is missing, the Koin lookup
     * throws before the view model is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SortViewModelImpl(
        scope.get<DomainToUiSortOptionsMapper>(
            clazz = DomainToUiSortOptionsMapper::class,
            qualifier = null,
            parameters = null
        ),
        scope.get<SortOptionSelectionMapper>(
            clazz = SortOptionSelectionMapper::class,
            qualifier = null,
            parameters = null
        )
    )
}
