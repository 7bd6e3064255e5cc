/*
 * Turns an activity passed as a Koin parameter into a UserGeneratedContentNavigator by resolving
 * AppNavigator for that activity and wrapping it in UserGeneratedContentNavigatorAdapter.
 */
package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.UserGeneratedContentNavigatorAdapter
import com.obvador.platform.view.content.usergeneratedcontent.navigator.UserGeneratedContentNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a [UserGeneratedContentNavigator] for the given activity.
 */
object UserGeneratedContentNavigatorFactory : (Scope, ParametersHolder) -> UserGeneratedContentNavigator {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UserGeneratedContentNavigator {
        // Fails if the first parameter is missing or is not an Activity.
        val (activity: Activity) = parameters

        val parameterProvider = UserGeneratedContentParametersProvider(activity)

        // The provider passes the activity on, so the AppNavigator definition gets it as its own
        // first parameter.
        val navigator: AppNavigator = scope.get(parameters = parameterProvider)

        return UserGeneratedContentNavigatorAdapter(
            navigator = navigator
        )
    }
}
