/*
 * Koin definition that returns a new util DateFormatter under the presentation DateFormatter type;
 * the fully qualified name keeps the two same-named classes apart.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.presentation.base.formatter.DateFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormatterFactory : Function2<Scope, ParametersHolder, DateFormatter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DateFormatter =
        com.obvador.app.platform.util.DateFormatter()
}
