/*
 * Koin definition that supplies the SortMapper binding by constructing SortMapperImpl directly.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.mapper.SortMapper
import com.obvador.app.platform.data.network.mapper.SortMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NetworkIdentityMapperDefinition : Function2<Scope, ParametersHolder, SortMapper> {

    /**
     * Reads nothing from the scope and returns a new instance on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SortMapper = SortMapperImpl()
}
