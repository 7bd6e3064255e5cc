package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.mapper.SkipToNetworkMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for a mapper from string map to integer. */
internal object MapToIntegerMapperDefinition {

    /** The body of factory. */
    internal val instance: Scope.(ParametersHolder) -> Mapper<Map<String, String>, Int> =
        { SkipToNetworkMapper() }
}
