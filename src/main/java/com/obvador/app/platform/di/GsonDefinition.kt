/*
 * Provides a Gson instance with default settings and no custom type adapters.
 */
package com.obvador.app.platform.di

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GsonDefinition : Function2<Scope, ParametersHolder, Gson> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = Gson()
}
