package com.obvador.app.platform.domain.analytics.v2.content

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository

/**
 * Content events: how the app was opened, the content tapped, and the country the user chose.
 */
class ContentAnalytics constructor(private val analytics: AnalyticsRepository) : ContentV2Tracker {

    /**
     * [source] is "direct", "deeplink" or "push"; [link] the link or push message, or empty.
     */
    fun track(source: String, link: String) {
        val event = AnalyticsEvent.builder(2)
            .name("content")
            .screen("appOpen")
            .property("source", source)
            .property("link", link)
            .build()
        analytics.track(event)
    }

    override fun trackContentClick(title: String, type: String) {
        val event = AnalyticsEvent.builder(2)
            .name("content")
            .screen("contentClick")
            .property("title", title)
            .property("type", type)
            .build()
        analytics.track(event)
    }

    /**
     * [isFirstSelection] tells the country chosen at first launch from a change of country.
     */
    fun trackCountryChange(countryIsoCode: String, isFirstSelection: Boolean) {
        val event = AnalyticsEvent.builder(2)
            .name("content")
            .screen("countryChange")
            .property("country", countryIsoCode)
            .property("firstSelection", isFirstSelection.toString())
            .build()
        analytics.track(event)
    }
}
