/*
 * Sends onboarding begin and complete analytics events through the analytics repository. Both
 * events come from one private helper that sets a fixed name and screen, so the only difference
 * between them is the action property.
 */
package com.obvador.platform.component.onboarding.domain.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository

/**
 * Implementation of [OnboardingAnalytics].
 */
internal class OnboardingAnalyticsImpl(
    private val analytics: AnalyticsRepository
) : OnboardingAnalytics {

    override fun trackComplete() {
        sendEvent(
            action = "complete"
        )
    }

    override fun trackBegin() {
        sendEvent(
            action = "begin"
        )
    }

    /**
     * A new event is built on each call and handed to track on the caller's thread.
     */
    private fun sendEvent(action: String) {
        AnalyticsEvent.builder(2)
            .name("Content")
            .screen("onboarding")
            .property("action", action)
            .build()
            .run { analytics.track(this) }
    }

    companion object
}
