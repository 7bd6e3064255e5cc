/*
 * Turns an activity passed as a Koin parameter into a CartNavigator by resolving AppNavigator for
 * that activity and wrapping it in AppCartNavigator.
 */
package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.AppCartNavigator
import com.obvador.platform.view.checkout.cart.navigator.CartNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a [CartNavigator] for the given activity.
 */
object CartNavigatorFactory : (Scope, ParametersHolder) -> CartNavigator {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CartNavigator {
        // Fails if the first parameter is missing or is not an Activity.
        val (activity: Activity) = parameters

        val parameterProvider = CartNavigatorParametersProvider(activity)

        // The provider passes the activity on as the AppNavigator definition's own first
        // parameter.
        val navigator: AppNavigator = scope.get(parameters = parameterProvider)

        return AppCartNavigator(
            navigator = navigator
        )
    }
}
