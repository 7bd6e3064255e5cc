/*
 * Koin definition returning a new EmptyMapMapper for Mapper<Map<String, Any>, Any>; its body
 * matches GenericMapperDefinition, and it reads neither scope nor parameters.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.EmptyMapMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapMapperDefinition : Function2<Scope, ParametersHolder, Mapper<Map<String, Any>, Any>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<Map<String, Any>, Any> = EmptyMapMapper()
}
