/*
 * Turns an activity passed as a Koin parameter into a WishlistNavigator by resolving AppNavigator
 * for that activity and wrapping it in WishlistV3NavigatorAdapter.
 */
package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.WishlistV3NavigatorAdapter
import com.obvador.platform.view.wishlistv3.navigator.WishlistNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a [WishlistNavigator] for the given activity.
 */
object WishlistNavigatorFactory : (Scope, ParametersHolder) -> WishlistNavigator {

    override fun invoke(scope: Scope, parameters: ParametersHolder): WishlistNavigator {
        // Fails if the first parameter is missing or is not an Activity.
        val (activity: Activity) = parameters

        val parameterProvider = WishlistParametersProvider(activity)

        // The provider passes the activity on as the AppNavigator definition's own first
        // parameter.
        val navigator: AppNavigator = scope.get(parameters = parameterProvider)

        return WishlistV3NavigatorAdapter(
            navigator = navigator
        )
    }
}
