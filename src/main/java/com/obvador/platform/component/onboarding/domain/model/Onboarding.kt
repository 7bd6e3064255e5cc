package com.obvador.platform.component.onboarding.domain.model

/**
 * Domain model to represent the client's onboarding.
 *
 * @property pages the pages from the onboarding
 */
data class Onboarding(val pages: List<OnboardingPage>)
