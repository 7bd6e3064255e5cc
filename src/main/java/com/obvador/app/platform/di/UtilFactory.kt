/*
 * Koin definition wrapping the Android Application given to Koin in ApplicationResources, exposed
 * as ResourceProvider; androidApplication() fails if Koin was started without one.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.util.ApplicationResources
import com.obvador.app.platform.util.ResourceProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UtilFactory : Function2<Scope, ParametersHolder, ResourceProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResourceProvider =
        ApplicationResources(scope.androidApplication())
}
