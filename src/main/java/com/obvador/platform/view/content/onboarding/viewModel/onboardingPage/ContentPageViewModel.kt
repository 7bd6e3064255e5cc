/*
 * Abstract page view model fixed to the get-started page type, adding nothing to the base binding
 * and skip.
 */
package com.obvador.platform.view.content.onboarding.viewModel.onboardingPage

import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.view.content.onboarding.viewModel.OnboardingViewModel

abstract class ContentPageViewModel(onboardingViewModel: OnboardingViewModel) :
    BaseOnboardingPageViewModel<OnboardingPage.GetStartedPage>(onboardingViewModel)
