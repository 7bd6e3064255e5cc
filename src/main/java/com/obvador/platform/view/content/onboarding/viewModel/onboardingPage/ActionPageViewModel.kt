/*
 * Abstract view model for an account page. It adds an enabled flag to the bound page, plus primary
 * and secondary buttons whose clicks surface as observable events.
 */
package com.obvador.platform.view.content.onboarding.viewModel.onboardingPage

import androidx.lifecycle.LiveData
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.view.content.onboarding.viewModel.OnboardingViewModel

abstract class ActionPageViewModel(
    onboardingViewModel: OnboardingViewModel
) : BaseOnboardingPageViewModel<OnboardingPage.AccountPage>(onboardingViewModel) {

    abstract val enabledState: LiveData<Boolean>

    abstract val primaryEvent: LiveData<Unit>

    abstract val secondaryEvent: LiveData<Unit>

    abstract fun onPrimaryClick()

    abstract fun onSecondaryClick()
}
