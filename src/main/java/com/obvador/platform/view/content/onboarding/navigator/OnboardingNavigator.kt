package com.obvador.platform.view.content.onboarding.navigator

import android.content.Context

/**
 * Navigation out of the onboarding screens.
 */
interface OnboardingNavigator {
    fun openOnboarding(context: Context?)
    fun openOnboardingIntro(context: Context?)
    fun openOnboardingUrl(context: Context?, url: String?)
    fun closeOnboarding(context: Context?)

    /** Opens the main screen once onboarding is over. */
    fun navigate(context: Context?)

    /** Closes the onboarding screen. */
    fun finish(context: Context?)

    /** Opens the main screen with an error message. */
    fun showError(context: Context?, message: String)

    /** Account page: the main screen under the account screen that follows. */
    fun navigateToTutorial(context: Context?)

    fun navigateToLogin(context: Context?)

    /** Account page: goes on to register instead of logging in. */
    fun navigateToSkipAccount(context: Context?)

    fun dismissController(context: Context?)
}
