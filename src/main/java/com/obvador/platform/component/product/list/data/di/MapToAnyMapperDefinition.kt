package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.MapToNullMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This class is the implementation of the di definition for the MapToAny.
 */
internal object MapToAnyMapperDefinition : (Scope, ParametersHolder) -> Mapper<Any?, Map<String, Any>> {
    /**
     * Takes nothing from the scope or parameters; each call returns a new MapToNullMapper behind
     * the Mapper type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<Any?, Map<String, Any>> {
        return MapToNullMapper()
    }
}
