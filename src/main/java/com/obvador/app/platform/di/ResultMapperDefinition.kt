/*
 * Provides the Mapper<PoqError, Throwable> binding by returning the ErrorMapper that Koin
 * resolves.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.ErrorMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for a [Mapper] resolved from the registered [ErrorMapper].
 *
 */
internal object ResultMapperDefinition : Function2<Scope, ParametersHolder, Mapper<PoqError, Throwable>> {
    /**
     * No new object is built here; the result is whatever ErrorMapper resolves to, typed as the
     * mapper interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<ErrorMapper>()
}
