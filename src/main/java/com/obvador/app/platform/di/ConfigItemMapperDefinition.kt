/*
 * Supplies the config item mapper to Koin as a new ConfigItemMapperImpl, which needs no
 * dependencies.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.mapper.ConfigItemMapper
import com.obvador.app.platform.data.network.mapper.ConfigItemMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigItemMapperDefinition : Function2<Scope, ParametersHolder, ConfigItemMapper> {
    /**
     * Neither the scope nor the parameters are read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ConfigItemMapperImpl()
}
