/*
 * Holds an OnboardingRepository received by injection, and the class declares no members that use
 * it.
 */
package com.obvador.app.platform.domain.interactor.onboarding

import com.obvador.app.platform.domain.repository.OnboardingRepository

import javax.inject.Inject

class OnboardingInteractor @Inject constructor(
    private val onboardingRepository: OnboardingRepository
)
