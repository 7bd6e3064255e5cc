package com.obvador.app.platform.data.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent

/**
 * Filter analytic events.
 */
interface AnalyticsEventFilter {

    /**
     * Check if the event should be tracked.
     *
     * @param event [AnalyticsEvent] to check.
     * @return true if the event should be tracked, otherwise false.
     */
    fun shouldTrackEvent(event: AnalyticsEvent): Boolean
}
