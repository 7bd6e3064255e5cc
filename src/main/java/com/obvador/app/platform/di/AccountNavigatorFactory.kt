/*
 * Turns an activity passed as a Koin parameter into an AccountNavigator by resolving AppNavigator
 * for that same activity and wrapping it in AccountNavigatorAdapter.
 */
package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AccountNavigatorAdapter
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.platform.view.account.navigator.AccountNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates an [AccountNavigator] for the given activity.
 */
object AccountNavigatorFactory : (Scope, ParametersHolder) -> AccountNavigator {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountNavigator {
        // Fails if the first parameter is missing or is not an Activity.
        val (activity: Activity) = parameters

        val parameterProvider = AccountParametersProvider(activity)

        // Koin calls the provider, so the AppNavigator definition gets the activity as its own
        // first parameter.
        val navigator: AppNavigator = scope.get(parameters = parameterProvider)

        return AccountNavigatorAdapter(
            appNavigator = navigator
        )
    }
}
