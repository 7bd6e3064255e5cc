package com.obvador.platform.component.onboarding.domain.interactor

import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.poqresult.PoqResult

/**
 * Implementation of [ShouldShowNotificationPage].
 *
 * Will return true if the onboarding was loaded successfully and it has at least
 * one page that can be shown: a page of type [OnboardingPage.NotificationsPage]
 * only counts when the current phone supports API >= 33.
 *
 * @property getOnboarding Interactor to fetch the onboarding pages
 * @property isAtLeastAndroid13 Interactor to check the current API level
 */
internal class ShouldShowNotificationPageImpl(
    private val getOnboarding: GetOnboarding,
    private val isAtLeastAndroid13: IsAtLeastAndroid13
) : ShouldShowNotificationPage {
    override fun invoke(): Boolean {
        // blockingGet blocks the calling thread until the Single emits; a stream error is
        // rethrown, not turned into false.
        return when (val result = getOnboarding.invoke().blockingGet()) {
            is PoqResult.Success -> {
                result.value.pages.any {
                    // A Notifications page counts only on API 33+; every other type always counts.
                    // An empty list gives false.
                    isAtLeastAndroid13.invoke() || it !is OnboardingPage.NotificationsPage
                }
            }
            else -> {
                // Any non-success result means nothing to show.
                false
            }
        }
    }
}
