package com.obvador.app.platform.data.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent

/**
 * Creates an analytics event from a [AnalyticsEvent].
 */
interface AnalyticsEventFactory<T> {

    /**
     * Creates an analytics event for the given [AnalyticsEvent].
     *
     * @param event to convert.
     * @return analytic event.
     */
    fun createEvent(event: AnalyticsEvent): T?
}
