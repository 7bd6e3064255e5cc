package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.CartBadgeNavigator
import com.obvador.platform.cartbadge.navigation.CartBadgeNavigation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The definition to create a [CartBadgeNavigation] instance.
 *
 * Creates an [AppNavigator] via parametersOf(activity) and wraps it
 * in a [CartBadgeNavigator] adapter.
 */
internal object CartBadgeNavigatorDefinition : Definition<CartBadgeNavigation> {

    /**
     * Invoke [CartBadgeNavigation] definition.
     *
     * @param scope the Koin [Scope].
     * @param parameters the Koin [ParametersHolder].
     * @return [CartBadgeNavigator] instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartBadgeNavigation {
        // Parameter 0 must be the Activity, otherwise resolution fails.
        val activity = parameters.elementAt<Activity>(0, Activity::class)
        // The activity is forwarded so that the AppNavigator definition finds it at index 0.
        val appNavigator = scope.get<AppNavigator> { parametersOf(activity) }
        return CartBadgeNavigator(appNavigator)
    }
}
