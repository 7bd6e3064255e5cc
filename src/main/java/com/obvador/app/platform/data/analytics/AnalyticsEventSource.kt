package com.obvador.app.platform.data.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import io.reactivex.Observable

/**
 * Source for raw [AnalyticsEvent] events.
 */
interface AnalyticsEventSource {

    /**
     * Get all the [AnalyticsEvent].
     *
     * @return all the [AnalyticsEvent].
     */
    fun eventsStream(): Observable<AnalyticsEvent>
}
