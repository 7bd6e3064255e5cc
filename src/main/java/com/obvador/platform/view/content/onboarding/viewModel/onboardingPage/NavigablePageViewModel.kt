/*
 * Abstract view model for the notifications page. On top of the base binding, it exposes an
 * enabled flag, a primary click event and a way to advance to the next page.
 */
package com.obvador.platform.view.content.onboarding.viewModel.onboardingPage

import androidx.lifecycle.LiveData
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.view.content.onboarding.viewModel.OnboardingViewModel

abstract class NavigablePageViewModel(onboardingViewModel: OnboardingViewModel) :
    BaseOnboardingPageViewModel<OnboardingPage.NotificationsPage>(onboardingViewModel) {

    abstract val enabledState: LiveData<Boolean>

    abstract val primaryEvent: LiveData<Unit>

    abstract fun onPrimaryClick()

    abstract fun nextPage()
}
