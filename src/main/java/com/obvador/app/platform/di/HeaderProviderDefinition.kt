/*
 * Builds a HeaderProviderImpl, exposed as HeaderProvider, around the authorization header mapper
 * that Koin holds.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for [HeaderProviderImpl]
 *
 */
internal object HeaderProviderDefinition : Function2<Scope, ParametersHolder, HeaderProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HeaderProvider {
        // The mapper is found by the qualifier from getAuthorizationHeaderMapperName(), so its
        // registration must use the same name.
        return HeaderProviderImpl(
            authorizationHeaderMapper = scope.get(named(getAuthorizationHeaderMapperName()))
        )
    }
}
