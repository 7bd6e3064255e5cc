/*
 * Concrete get-started page view model that uses the base behavior unchanged.
 */
package com.obvador.platform.view.content.onboarding.viewModel.onboardingPage

import com.obvador.platform.view.content.onboarding.viewModel.OnboardingViewModel

class DefaultContentPageViewModel(
    onboardingViewModel: OnboardingViewModel
) : ContentPageViewModel(onboardingViewModel)
