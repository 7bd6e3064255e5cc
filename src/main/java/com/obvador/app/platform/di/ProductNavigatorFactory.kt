/*
 * Turns an activity passed as a Koin parameter into a ProductNavigator by resolving AppNavigator
 * for that activity and wrapping it in ProductNavigatorAdapter.
 */
package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.ProductNavigatorAdapter
import com.obvador.platform.view.product.navigator.ProductNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a [ProductNavigator] for the given activity.
 */
object ProductNavigatorFactory : (Scope, ParametersHolder) -> ProductNavigator {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductNavigator {
        // Fails if the first parameter is missing or is not an Activity.
        val (activity: Activity) = parameters

        val parameterProvider = ProductParametersProvider(activity)

        // The provider passes the activity on as the AppNavigator definition's own first
        // parameter.
        val navigator: AppNavigator = scope.get(parameters = parameterProvider)

        return ProductNavigatorAdapter(
            navigator = navigator
        )
    }
}
