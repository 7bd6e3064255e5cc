/*
 * Builds a new MapToNullMapper on each call as the Any?-to-map mapper, without reading the Koin
 * scope or the resolution parameters.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.MapToNullMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnyToMapMapperFactory : (Scope, ParametersHolder) -> Mapper<Any?, Map<String, Any>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Mapper<Any?, Map<String, Any>> {
        return MapToNullMapper()
    }
}
