package com.obvador.platform.component.stories.domain.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository

/**
 * This class tracks events for stories in the version 1 of the component.
 *
 * @property analytics Collects events from analytics.
 */
class PoqStoriesTrackerV1(private val analytics: AnalyticsRepository) {

    /**
     * Event names sent under type "App Stories". EVENT_APP_STORIES_PLP_SWIPE and
     * EVENT_APP_STORIES_PLP_SWIPE_CARD hold the same text, so events from trackPlpSwipe and
     * trackPlpSwipeCard cannot be told apart by name.
     */
    companion object {
        const val EVENT_TYPE_APP_STORIES = "App Stories"

        const val EVENT_APP_STORIES_PLP_SWIPE = "PLP Swipe"
        const val EVENT_APP_STORIES_PDP_SWIPE = "PDP Swipe"
        const val EVENT_APP_STORIES_PLP_SWIPE_CARD = "PLP Swipe"
        const val EVENT_APP_STORIES_AUTO_OPEN = "Auto Open"
        const val EVENT_APP_STORIES_DISMISS = "Dismiss"
        const val EVENT_APP_STORIES_OPEN = "Open"
        const val EVENT_APP_STORIES_WEBVIEW_SWIPE = "Webview Swipe"
    }

    /**
     * Sends [AnalyticsEvent] to [AnalyticsRepository] with the [storyTitle] and [storyCardTitle] from View Story
     * swiped PLP.
     */
    fun trackPlpSwipe(storyTitle: String, storyCardTitle: String) {
        // The label joins both titles with " - ". Story "Summer" and card "Dresses" give "Summer -
        // Dresses". Nothing checks for empty values, so an empty story title gives " - Dresses".
        val event = AnalyticsEvent.builder(1)
            .setCategory(EVENT_TYPE_APP_STORIES)
            .name(EVENT_APP_STORIES_PLP_SWIPE)
            .label("$storyTitle - $storyCardTitle")
            .build()

        // Each method tracks one event with no extra properties. All its data travels in the category,
        // name and label.
        analytics.track(event = event)
    }

    /**
     * Sends [AnalyticsEvent] to [AnalyticsRepository] with [storyTitle] and [storyCardTitle] from a
     * View Story swiped PDP.
     */
    fun trackPdpSwipe(storyTitle: String, storyCardTitle: String) {
        val event = AnalyticsEvent.builder(1)
            .setCategory(EVENT_TYPE_APP_STORIES)
            .name(EVENT_APP_STORIES_PDP_SWIPE)
            .label("$storyTitle - $storyCardTitle")
            .build()

        analytics.track(event = event)
    }

    /**
     * Sends [AnalyticsEvent] to [AnalyticsRepository] with [storyTitle] and [storyCardTitle] from a
     * View Story swiped card.
     */
    fun trackPlpSwipeCard(storyTitle: String, storyCardTitle: String) {
        // Differs from trackPlpSwipe only in which constant it reads. Both resolve to "PLP Swipe",
        // so the same titles build the same event.
        val event = AnalyticsEvent.builder(1)
            .setCategory(EVENT_TYPE_APP_STORIES)
            .name(EVENT_APP_STORIES_PLP_SWIPE_CARD)
            .label("$storyTitle - $storyCardTitle")
            .build()

        analytics.track(event = event)
    }

    /**
     * Sends [AnalyticsEvent] to [AnalyticsRepository] with [storyTitle] from a story auto open after app launch.
     */
    fun trackAutoOpen(storyTitle: String) {
        // The label is the story title alone, with no separator, since no card title is taken.
        val event = AnalyticsEvent.builder(1)
            .setCategory(EVENT_TYPE_APP_STORIES)
            .name(EVENT_APP_STORIES_AUTO_OPEN)
            .label(storyTitle)
            .build()

        analytics.track(event = event)
    }

    /**
     * Sends [AnalyticsEvent] to [AnalyticsRepository] with [storyTitle] and [storyCardTitle]
     * from a story dismissed.
     */
    fun trackDismiss(storyTitle: String, storyCardTitle: String) {
        val event = AnalyticsEvent.builder(1)
            .setCategory(EVENT_TYPE_APP_STORIES)
            .name(EVENT_APP_STORIES_DISMISS)
            .label("$storyTitle - $storyCardTitle")
            .build()

        analytics.track(event = event)
    }

    /**
     * Sends [AnalyticsEvent] to [AnalyticsRepository] with [storyTitle] from a story opening.
     */
    fun trackOpen(storyTitle: String) {
        val event = AnalyticsEvent.builder(1)
            .setCategory(EVENT_TYPE_APP_STORIES)
            .name(EVENT_APP_STORIES_OPEN)
            .label(storyTitle)
            .build()

        analytics.track(event = event)
    }

    /**
     * Sends [AnalyticsEvent] to [AnalyticsRepository] with [storyTitle] and [storyCardTitle] from a story button that
     * goes to web view.
     */
    fun trackWebViewSwipe(storyTitle: String, storyCardTitle: String) {
        val event = AnalyticsEvent.builder(1)
            .setCategory(EVENT_TYPE_APP_STORIES)
            .name(EVENT_APP_STORIES_WEBVIEW_SWIPE)
            .label("$storyTitle - $storyCardTitle")
            .build()

        analytics.track(event = event)
    }
}
