package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.RecentlyViewedNavigatorAdapter
import com.obvador.platform.view.recentlyviewedv2.navigator.RecentlyViewedNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Definition for [RecentlyViewedNavigator].
 *
 * Creates an [RecentlyViewedNavigatorAdapter] by obtaining the current [AppNavigator] instance.
 */
internal object RecentlyViewedNavigatorDefinition : Definition<RecentlyViewedNavigator> {

    /**
     * Invokes [RecentlyViewedNavigatorDefinition].
     *
     * @param scope the Koin [Scope].
     * @param parameters the Koin [ParametersHolder].
     * @return the [RecentlyViewedNavigator] instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecentlyViewedNavigator {
        // Parameter 0 must be the Activity. If it is absent or of another type, resolution fails
        // here, before any navigator is built.
        val activity = parameters.elementAt<Activity>(0, Activity::class)
        // Passes the same activity on, because the AppNavigator definition also reads it from
        // parameter index 0.
        val appNavigator = scope.get<AppNavigator> { parametersOf(activity) }
        return RecentlyViewedNavigatorAdapter(appNavigator)
    }
}
