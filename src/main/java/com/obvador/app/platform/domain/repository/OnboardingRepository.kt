package com.obvador.app.platform.domain.repository

/**
 * The onboarding pages.
 */
interface OnboardingRepository
