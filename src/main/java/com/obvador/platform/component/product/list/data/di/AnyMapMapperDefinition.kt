/*
 * Supplies Koin with a mapper from any nullable value to a string-keyed map, built without reading
 * anything from the scope or the parameters.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.MapToNullMapper
import com.obvador.app.platform.mapper.Mapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition to create a [MapToNullMapper].
 *
 */
internal object AnyMapMapperDefinition : Function2<Scope, ParametersHolder, Mapper<Any?, Map<String, Any>>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<Any?, Map<String, Any>> {
        return MapToNullMapper()
    }
}
