/*
 * Gives Koin a DefaultPoqResultWrapper, exposed as PoqResultWrapper<PoqError>, whose error mapper
 * is looked up by a named qualifier rather than by type. The parameters argument is not used.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.poqresult.PoqError
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for a [DefaultPoqResultWrapper].
 *
 */
internal object ApiServiceDefinition : Function2<Scope, ParametersHolder, PoqResultWrapper<PoqError>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PoqResultWrapper<PoqError> {
        // The qualifier comes from getNetworkThrowableMapperName(), so it must match the name the
        // mapper was registered under, or Koin cannot resolve it.
        return DefaultPoqResultWrapper(
            poqErrorMapper = scope.get(named(getNetworkThrowableMapperName()))
        )
    }
}
