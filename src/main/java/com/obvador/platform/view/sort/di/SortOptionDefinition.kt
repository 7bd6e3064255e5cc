/*
 * Koin definition that builds a fresh selection mapper for each request, reading nothing from the
 * scope and ignoring the supplied parameters.
 */
package com.obvador.platform.view.sort.di

import com.obvador.platform.view.sort.mapper.SortOptionSelectionMapper
import com.obvador.platform.view.sort.mapper.SortOptionSelectionMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SortOptionDefinition : Function2<Scope, ParametersHolder, SortOptionSelectionMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SortOptionSelectionMapperImpl()
}
