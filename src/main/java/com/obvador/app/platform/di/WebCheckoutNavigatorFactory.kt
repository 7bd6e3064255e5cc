/*
 * Turns an activity passed as a Koin parameter into a WebCheckoutNavigator by resolving
 * AppNavigator for that activity and wrapping it in WebCheckoutNavigatorAdapter.
 */
package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.WebCheckoutNavigatorAdapter
import com.obvador.platform.view.checkout.webcheckout.navigator.WebCheckoutNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a [WebCheckoutNavigator] for the given activity.
 */
object WebCheckoutNavigatorFactory : (Scope, ParametersHolder) -> WebCheckoutNavigator {

    override fun invoke(scope: Scope, parameters: ParametersHolder): WebCheckoutNavigator {
        // Fails if the first parameter is missing or is not an Activity.
        val (activity: Activity) = parameters

        val parameterProvider = WebCheckoutParametersProvider(activity)

        // The provider passes the activity on as the AppNavigator definition's own first
        // parameter.
        val navigator: AppNavigator = scope.get(parameters = parameterProvider)

        return WebCheckoutNavigatorAdapter(
            navigator = navigator
        )
    }
}
