/*
 * Koin definition that returns a new EmptyMapMapper as the Mapper from a string-keyed map to Any,
 * ignoring both scope and parameters.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.EmptyMapMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GenericMapperDefinition : Function2<Scope, ParametersHolder, Mapper<Map<String, Any>, Any>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<Map<String, Any>, Any> = EmptyMapMapper()
}
