/*
 * Decides which analytics events reach the tracker.
 */
package com.obvador.app.platform.data.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent

/**
 * {@inheritDoc}.
 */
class DefaultAnalyticsEventFilter : AnalyticsEventFilter {

    /**
     * Only version 2 events pass; every other version is dropped.
     */
    override fun shouldTrackEvent(event: AnalyticsEvent): Boolean = event.version == 2
}
