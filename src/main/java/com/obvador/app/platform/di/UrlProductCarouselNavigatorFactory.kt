/*
 * Turns an activity passed as a Koin parameter into a UrlProductCarouselNavigator by resolving
 * AppNavigator for that activity and wrapping it in UrlProductCarouselNavigatorAdapter.
 */
package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.UrlProductCarouselNavigatorAdapter
import com.obvador.platform.view.urlproductcarousel.navigator.UrlProductCarouselNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a [UrlProductCarouselNavigator] for the given activity.
 */
object UrlProductCarouselNavigatorFactory : (Scope, ParametersHolder) -> UrlProductCarouselNavigator {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UrlProductCarouselNavigator {
        // Fails if the first parameter is missing or is not an Activity.
        val (activity: Activity) = parameters

        val parameterProvider = UrlProductCarouselParametersProvider(activity)

        // The provider passes the activity on, so the AppNavigator definition gets it as its own
        // first parameter.
        val navigator: AppNavigator = scope.get(parameters = parameterProvider)

        return UrlProductCarouselNavigatorAdapter(
            navigator = navigator
        )
    }
}
