package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.OnboardingNavigatorAdapter
import com.obvador.platform.view.content.onboarding.navigator.OnboardingNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The definition to create an [OnboardingNavigator] instance.
 *
 * Creates an [AppNavigator] via parametersOf(activity) and wraps it
 * in an [OnboardingNavigatorAdapter].
 */
internal object OnboardingNavigatorDefinition : Definition<OnboardingNavigator> {

    /**
     * Invoke [OnboardingNavigator] definition.
     *
     * @param scope the Koin [Scope].
     * @param parameters the Koin [ParametersHolder].
     * @return [OnboardingNavigatorAdapter] instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingNavigator {
        // Parameter 0 must be the Activity. A missing or mistyped argument makes resolution fail.
        val activity = parameters.elementAt<Activity>(0, Activity::class)
        // Forwards the activity because the AppNavigator definition reads it from parameter index
        // 0.
        val appNavigator = scope.get<AppNavigator> { parametersOf(activity) }
        return OnboardingNavigatorAdapter(appNavigator)
    }
}
