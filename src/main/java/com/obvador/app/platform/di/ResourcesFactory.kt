/*
 * Koin definition returning the Resources of the Android context given to Koin, from which other
 * factories here read strings, dimensions and locale.
 */
package com.obvador.app.platform.di

import android.content.res.Resources
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResourcesFactory : Function2<Scope, ParametersHolder, Resources> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Resources =
        scope.androidContext().resources
}
