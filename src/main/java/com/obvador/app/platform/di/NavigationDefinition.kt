package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.ActivityNavigator
import com.obvador.app.platform.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds an [AppNavigator] for the current [Activity] provided via parameters.
 */
internal object NavigationDefinition : Definition<AppNavigator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppNavigator {
        // Parameter 0 must be an Activity. The navigator definitions and
        // ActivityParametersSupplier supply it at that index.
        val activity: Activity = parameters.elementAt(0, Activity::class)
        return ActivityNavigator(activity)
    }
}
