/*
 * Koin definition supplying Mapper<Any?, Map<String, Any>> as a new MapToNullMapper; the nullable
 * input type lets callers pass null, and the scope and parameters are unused.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.MapToNullMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObjectToMapMapperDefinition : Function2<Scope, ParametersHolder, Mapper<Any?, Map<String, Any>>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<Any?, Map<String, Any>> =
        MapToNullMapper()
}
