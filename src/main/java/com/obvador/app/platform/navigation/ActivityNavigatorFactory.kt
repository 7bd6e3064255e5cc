/*
 * Provides one AppNavigator per activity by asking Koin for it with that activity as the
 * parameter, so classes built through javax.inject can still get a navigator that Koin defines.
 */
package com.obvador.app.platform.navigation

import android.app.Activity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import javax.inject.Inject

/**
 * Koin compat [NavigatorProvider] implementation.
 */
class ActivityNavigatorFactory @Inject constructor() :
    NavigatorProvider,
    KoinComponent {
    override fun provide(activity: Activity): AppNavigator {
        return get { parametersOf(activity) }
    }
}
