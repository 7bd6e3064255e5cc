/*
 * Account page view model. On either button click it records onboarding completion with the
 * tracker, then emits that button's one-shot event. When binding, it sets the enabled flag from
 * skipButton.
 */
package com.obvador.platform.view.content.onboarding.viewModel.onboardingPage

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.platform.component.onboarding.domain.analytics.OnboardingAnalytics
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.view.content.onboarding.viewModel.OnboardingViewModel

class TrackedActionPageViewModel(
    onboardingViewModel: OnboardingViewModel,
    private val onboardingTracker: OnboardingAnalytics
) : ActionPageViewModel(onboardingViewModel = onboardingViewModel) {

    override val enabledState = MutableLiveData<Boolean>()
    /**
     * One event per button, so the view can tell the two clicks apart.
     */
    override val primaryEvent = SingleEventLiveData<Unit>()
    override val secondaryEvent = SingleEventLiveData<Unit>()

    override fun onPrimaryClick() {
        // Both buttons record completion, so a click on either counts as finishing onboarding for
        // analytics.
        onboardingTracker.trackComplete()
        primaryEvent.value = Unit
    }

    override fun onSecondaryClick() {
        onboardingTracker.trackComplete()
        secondaryEvent.value = Unit
    }

    override fun bindPage(onboardingPage: OnboardingPage.AccountPage) {
        super.bindPage(onboardingPage)
        enabledState.value = onboardingPage.skipButton
    }
}
