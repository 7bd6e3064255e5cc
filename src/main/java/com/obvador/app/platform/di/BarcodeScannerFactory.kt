/*
 * Turns an activity passed as a Koin parameter into a BarcodeScannerNavigator by resolving
 * AppNavigator for that activity and wrapping it in AppBarcodeScannerNavigator.
 */
package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.AppBarcodeScannerNavigator
import com.obvador.platform.core.extramodules.barcodescanner.BarcodeScannerNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a [BarcodeScannerNavigator] for the given activity.
 */
object BarcodeScannerFactory : (Scope, ParametersHolder) -> BarcodeScannerNavigator {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BarcodeScannerNavigator {
        // Fails if the first parameter is missing or is not an Activity.
        val (activity: Activity) = parameters

        val parameterProvider = BarcodeScannerParametersProvider(activity)

        // The provider passes the activity on as the AppNavigator definition's own first
        // parameter.
        val navigator: AppNavigator = scope.get(parameters = parameterProvider)

        return AppBarcodeScannerNavigator(navigator)
    }
}
