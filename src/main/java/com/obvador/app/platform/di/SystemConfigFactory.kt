/*
 * Koin definition that builds a SnackBarPresenter from a false flag and two pixel sizes taken from
 * the dp_16 and dp_110 dimensions.
 */
package com.obvador.app.platform.di

import android.content.res.Resources
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.presentation.system.SnackBarPresenter
import com.obvador.core.presentation.R
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SystemConfigFactory : Function2<Scope, ParametersHolder, SnackBarDisplay> {
    /**
     * getDimensionPixelSize rounds each dimension to whole pixels for the current density, giving
     * at least 1 pixel for any nonzero size.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SnackBarDisplay =
        SnackBarPresenter(
            false,
            scope.get<Resources>().getDimensionPixelSize(R.dimen.dp_16),
            scope.get<Resources>().getDimensionPixelSize(R.dimen.dp_110)
        )
}
