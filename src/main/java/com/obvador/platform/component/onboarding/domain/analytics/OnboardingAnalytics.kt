package com.obvador.platform.component.onboarding.domain.analytics

/**
 * Onboarding events: begun, and completed or left.
 */
interface OnboardingAnalytics {

    fun trackBegin()

    fun trackComplete()
}
