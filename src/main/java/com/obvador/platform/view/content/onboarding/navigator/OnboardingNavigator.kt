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
}
