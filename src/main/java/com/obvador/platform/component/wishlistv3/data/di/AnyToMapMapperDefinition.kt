package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.MapToNullMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definitions to provide default Mapper implementation for wishlist request data to map data as request parameters.
 */
internal object AnyToMapMapperDefinition : (Scope, ParametersHolder) -> Mapper<Any?, Map<String, Any>> {

    /**
     * Builds a new MapToNullMapper on each call and reads nothing from the scope or the
     * parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<Any?, Map<String, Any>> = MapToNullMapper()
}
