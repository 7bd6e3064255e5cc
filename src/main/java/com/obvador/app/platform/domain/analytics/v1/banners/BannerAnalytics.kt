/*
 * Sends banner-related events to the injected AnalyticsRepository. Each method builds an
 * AnalyticsEvent through builder(1) with action "Title" and the given title as its label; only the
 * category differs between the two methods.
 */
package com.obvador.app.platform.domain.analytics.v1.banners

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import javax.inject.Inject

class BannerAnalytics @Inject constructor(private val analytics: AnalyticsRepository) : BannerTracker {
    
    /**
     * The category "Home Action" separates these events from page-screen events that carry the
     * same title.
     */
    override fun trackHomeAction(title: String) {
        analytics.track(
            AnalyticsEvent.builder(1)
                    .setCategory("Home Action")
                    .setAction("Title")
                    .setLabel(title)
                    .build())
    }
    
    /**
     * The category is "Page Screen"; the title passed in becomes the label as it is, without
     * changes.
     */
    override fun trackPageScreen(title: String) {
        analytics.track(
            AnalyticsEvent.builder(1)
                    .setCategory("Page Screen")
                    .setAction("Title")
                    .setLabel(title)
                    .build())
    }
    
    private companion object {
    }
}
