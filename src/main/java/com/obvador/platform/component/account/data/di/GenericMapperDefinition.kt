package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.EmptyMapMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder as a
import org.koin.core.scope.Scope

/**
 * Same result type as MapMapperDefinition. Each call yields a new EmptyMapMapper.
 */
internal object GenericMapperDefinition : Function2<Scope, a, Mapper<Map<String, Any>, Any>> {
    override fun invoke(scope: Scope, parameters: a): Mapper<Map<String, Any>, Any> = EmptyMapMapper()
}
