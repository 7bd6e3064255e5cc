/*
 * Abstract view model for the default page type that adds only an observable enabled flag to the
 * base page binding.
 */
package com.obvador.platform.view.content.onboarding.viewModel.onboardingPage

import androidx.lifecycle.LiveData
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.view.content.onboarding.viewModel.OnboardingViewModel

abstract class ToggleablePageViewModel(onboardingViewModel: OnboardingViewModel) :
    BaseOnboardingPageViewModel<OnboardingPage.DefaultPage>(onboardingViewModel) {

    abstract val enabledState: LiveData<Boolean>
}
