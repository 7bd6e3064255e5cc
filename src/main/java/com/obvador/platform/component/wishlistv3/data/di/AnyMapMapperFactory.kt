/*
 * Supplies a Koin factory that ignores its scope and parameters and returns a new MapToNullMapper
 * as the Map-producing mapper.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.MapToNullMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnyMapMapperFactory : (Scope, ParametersHolder) -> Mapper<Any?, Map<String, Any>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<Any?, Map<String, Any>> {
        return MapToNullMapper()
    }
}
