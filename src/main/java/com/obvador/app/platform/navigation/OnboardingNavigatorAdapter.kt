/*
 * Implements the onboarding module's navigator by forwarding each call to the shared AppNavigator,
 * so onboarding screens never reach app screens directly. Several overrides lead to the same
 * place: finish, closeOnboarding and dismissController all close onboarding, and
 * navigateToTutorial reuses navigate to reach search results.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import com.obvador.platform.view.content.onboarding.navigator.OnboardingNavigator

class OnboardingNavigatorAdapter(
    private val navigator: AppNavigator
) : OnboardingNavigator {
    /**
     * Calls openOnboarding with no arguments, so the given context is not used here.
     */
    override fun openOnboarding(context: Context?) {
        navigator.openOnboarding()
    }

    override fun openOnboardingIntro(context: Context?) {
        navigator.openOnboardingIntro(context)
    }

    override fun openOnboardingUrl(context: Context?, url: String?) {
        navigator.openOnboardingUrl(context, url, null)
    }

    override fun closeOnboarding(context: Context?) {
        navigator.closeOnboarding(context)
    }

    override fun navigate(context: Context?) {
        // The main screen, as the splash opens it.
        navigator.openSearchResults(context, null, null)
    }

    override fun finish(context: Context?) {
        navigator.closeOnboarding(context)
    }

    /**
     * Reports the error by opening search results with the message in the second argument, the
     * slot that navigate leaves null.
     */
    override fun showError(context: Context?, message: String) {
        navigator.openSearchResults(context, message, null)
    }

    override fun navigateToTutorial(context: Context?) {
        navigate(context)
    }

    override fun navigateToLogin(context: Context?) {
        navigator.openLogin(context)
    }

    override fun navigateToSkipAccount(context: Context?) {
        navigator.openRegister(context)
    }

    override fun dismissController(context: Context?) {
        navigator.closeOnboarding(context)
    }
}
