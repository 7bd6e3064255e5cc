/*
 * Supplies the data.network NetworkErrorMapper to Koin, exposed as ErrorMapper.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.ErrorMapper
import com.obvador.app.platform.data.network.NetworkErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for a [NetworkErrorMapper].
 *
 */
internal object NetworkDataSourceDefinition : Function2<Scope, ParametersHolder, ErrorMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ErrorMapper {
        // Its only input is the deserializer resolved by type from the scope.
        return NetworkErrorMapper(
            jsonDeserializer = scope.get()
        )
    }
}
