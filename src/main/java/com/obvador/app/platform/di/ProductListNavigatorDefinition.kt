package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.ProductListNavigatorAdapter
import com.obvador.platform.view.product.list.navigator.ProductListNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Defines the [ProductListNavigator] implementation for the app.
 *
 * This class is a [Definition] that is responsible for creating an instance of [ProductListNavigator] with the current
 * [Activity].
 *
 */
internal object ProductListNavigatorDefinition : Definition<ProductListNavigator> {

    /**
     * Invokes [ProductListNavigatorDefinition].
     *
     * @param scope The Koin [Scope].
     * @param parameters The Koin parameters.
     * @return An instance of the [ProductListNavigator].
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductListNavigator {
        // Parameter 0 must be the current Activity. If it is missing or not an Activity,
        // resolution fails.
        val activity = parameters.elementAt<Activity>(0, Activity::class)
        // Forwarding the activity lets the AppNavigator definition read it at index 0.
        val appNavigator = scope.get<AppNavigator> { parametersOf(activity) }
        return ProductListNavigatorAdapter(appNavigator)
    }
}
