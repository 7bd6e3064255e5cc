/*
 * Koin definition that returns the locale reported by the scope's Resources through the locale
 * extension, read again on every factory lookup.
 */
package com.obvador.app.platform.di

import com.obvador.platform.core.ui.locale
import android.content.res.Resources
import java.util.Locale
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocaleFactory : Function2<Scope, ParametersHolder, Locale> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Locale =
        scope.get<Resources>().locale
}
