/*
 * Default page view model that binds the page and also sets the enabled flag from the page's
 * skipButton.
 */
package com.obvador.platform.view.content.onboarding.viewModel.onboardingPage

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.view.content.onboarding.viewModel.OnboardingViewModel

class SimplePageViewModel(onboardingViewModel: OnboardingViewModel) :
    ToggleablePageViewModel(onboardingViewModel = onboardingViewModel) {

    override val enabledState = MutableLiveData<Boolean>()

    override fun bindPage(onboardingPage: OnboardingPage.DefaultPage) {
        super.bindPage(onboardingPage)
        // Observers of enabledState see null until bindPage runs.
        enabledState.value = onboardingPage.skipButton
    }
}
