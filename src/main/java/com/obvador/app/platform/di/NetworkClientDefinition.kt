/*
 * Builds the networkv2 NetworkErrorMapper from one dependency resolved by type plus a default
 * error title and description read from the Android Resources in the scope.
 */
package com.obvador.app.platform.di

import android.content.res.Resources
import com.obvador.app.platform.networkv2.NetworkErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for [NetworkErrorMapper].
 *
 */
internal object NetworkClientDefinition : Function2<Scope, ParametersHolder, NetworkErrorMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkErrorMapper {
        // Both strings are read once, when the mapper is created, so they keep the locale that was
        // active then.
        return NetworkErrorMapper(
            scope.get(),
            scope.get<Resources>().getString(com.obvador.platform.core.R.string.default_error_title),
            scope.get<Resources>().getString(com.obvador.platform.core.R.string.default_error_description)
        )
    }
}
