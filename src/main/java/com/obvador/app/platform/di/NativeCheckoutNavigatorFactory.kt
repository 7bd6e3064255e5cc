/*
 * Turns an activity passed as a Koin parameter into a CheckoutNavigator by resolving AppNavigator
 * for that activity and wrapping it in the app's NativeCheckoutNavigator class.
 */
package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.NativeCheckoutNavigator
import com.obvador.platform.view.checkout.nativecheckout.navigator.CheckoutNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a [CheckoutNavigator] for the given activity.
 */
object NativeCheckoutNavigatorFactory : (Scope, ParametersHolder) -> CheckoutNavigator {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutNavigator {
        // Fails if the first parameter is missing or is not an Activity.
        val (activity: Activity) = parameters

        val parameterProvider = NativeCheckoutParametersProvider(activity)

        // The provider passes the activity on as the AppNavigator definition's own first
        // parameter.
        val navigator: AppNavigator = scope.get(parameters = parameterProvider)

        return NativeCheckoutNavigator(
            navigator = navigator
        )
    }
}
