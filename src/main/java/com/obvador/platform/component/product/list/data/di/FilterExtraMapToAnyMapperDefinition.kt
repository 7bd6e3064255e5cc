package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.MapToNullMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This class is the implementation of the di definition for the Mapper<Any?, Map<String, Any>>.
 */
internal object FilterExtraMapToAnyMapperDefinition : (Scope, ParametersHolder) -> Mapper<Any?, Map<String, Any>> {
    /**
     * Same shape as the data mapper definition: no dependencies, parameters ignored, and a new
     * MapToNullMapper per call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<Any?, Map<String, Any>> {
        return MapToNullMapper()
    }
}
