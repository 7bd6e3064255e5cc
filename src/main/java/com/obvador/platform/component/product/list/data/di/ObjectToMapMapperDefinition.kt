package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.MapToNullMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for a mapper from object(network) to map of string and any. */
internal object ObjectToMapMapperDefinition {

    /** The body of factory. */
    internal val instance: Scope.(ParametersHolder) -> Mapper<Any?, Map<String, Any>> =
        { MapToNullMapper() }
}
