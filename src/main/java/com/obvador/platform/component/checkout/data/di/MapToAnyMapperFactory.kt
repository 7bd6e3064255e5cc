/*
 * Builds a new EmptyMapMapper on each call as the mapper from a string-keyed map to Any, with no
 * lookups in the Koin scope.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.EmptyMapMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapToAnyMapperFactory : (Scope, ParametersHolder) -> Mapper<Map<String, Any>, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Mapper<Map<String, Any>, Any> {
        return EmptyMapMapper()
    }
}
