package com.obvador.app.platform.di

import android.content.res.Resources
import com.obvador.platform.core.ui.getLocale
import java.util.Locale
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The locale is derived from the unqualified Resources binding, not the Platform alias.
 */
internal object LocaleFactory : Function2<Scope, ParametersHolder, Locale> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Locale =
        getLocale(scope.get<Resources>())
}
