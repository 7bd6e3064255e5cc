/*
 * Notifications page view model. A primary click emits a one-shot event for the view, bindPage
 * also sets the enabled flag from skipButton, and nextPage advances the shared onboarding flow.
 */
package com.obvador.platform.view.content.onboarding.viewModel.onboardingPage

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.view.content.onboarding.viewModel.OnboardingViewModel

class SlidePageViewModel(
    private val onboardingViewModel: OnboardingViewModel
) : NavigablePageViewModel(onboardingViewModel = onboardingViewModel) {

    override val primaryEvent = SingleEventLiveData<Unit>()
    override val enabledState = MutableLiveData<Boolean>()

    override fun onPrimaryClick() {
        // Only signals the view; advancing is left to a separate nextPage call.
        primaryEvent.value = Unit
    }

    override fun bindPage(onboardingPage: OnboardingPage.NotificationsPage) {
        super.bindPage(onboardingPage)
        enabledState.value = onboardingPage.skipButton
    }

    override fun nextPage() {
        onboardingViewModel.nextPage()
    }
}
