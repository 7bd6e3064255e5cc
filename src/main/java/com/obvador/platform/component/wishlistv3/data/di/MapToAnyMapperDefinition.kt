package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.EmptyMapMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definitions to provide default Mapper implementation for map data to wishlist request data.
 */
internal object MapToAnyMapperDefinition : (Scope, ParametersHolder) -> Mapper<Map<String, Any>, Any> {

    /**
     * Builds a new EmptyMapMapper on each call; it takes nothing from the scope or the parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<Map<String, Any>, Any> = EmptyMapMapper()
}
