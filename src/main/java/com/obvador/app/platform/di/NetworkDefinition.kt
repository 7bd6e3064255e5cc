/*
 * Provides RequestHeaders as a DefaultRequestHeaders that needs nothing from the scope; because it
 * is registered as factory, each lookup gets a new instance.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.DefaultRequestHeaders
import com.obvador.app.platform.data.network.RequestHeaders
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkDefinition : (Scope, ParametersHolder) -> RequestHeaders {
    override operator fun invoke(scope: Scope, it: ParametersHolder): RequestHeaders =
        DefaultRequestHeaders()
}
