package com.obvador.platform.component.stories.domain.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository

/**
 * Property keys of the appStories event built by trackEvent. They are public top-level constants,
 * so renaming one changes the key every analytics consumer receives.
 */
const val STORIES_ACTION_KEY = "action"
const val STORIES_ACTION_TITLE_KEY = "title"
const val STORIES_ACTION_CARD_TITLE_KEY = "cardTitle"

/**
 * Values of the action property, one per StoriesTracker method. Unlike the V1 event names these
 * are all distinct, so every interaction can be told apart here.
 */
const val STORIES_ACTION_PDP_SWIPE = "pdpSwipe"
const val STORIES_ACTION_PLP_SWIPE = "plpSwipe"
const val STORIES_ACTION_DISMISS = "dismiss"
const val STORIES_ACTION_WEBVIEW_SWIPE = "webViewSwipe"
const val STORIES_ACTION_CATEGORY_SWIPE = "categorySwipe"
const val STORIES_ACTION_OPEN = "open"
const val STORIES_ACTION_AUTO_OPEN = "autoOpen"

const val STORIES_EVENT_NAME_APP_STORIES = "appStories"
const val STORIES_EVENT_TYPE_CONTENT = "Content"

/**
 * Sent in place of an empty story title. The card title gets no substitute and is sent even when
 * empty. The V1 events always get the raw title.
 */
const val EMPTY_STORY_TITLE_MESSAGE = "No title has been set in CMS"

/**
 * A [StoriesTracker] implementation that uses our custom [AnalyticsRepository] to implement the analytic events
 * related to stories.
 *
 * @property analytics Collects events from analytics.
 * @property poqStoriesTrackerV1 Collects events specific to version 1 of the stories component.
 */
class AnalyticsStoriesTracker(
    private val analytics: AnalyticsRepository,
    private val poqStoriesTrackerV1: PoqStoriesTrackerV1,
) : StoriesTracker {

    /**
     * Constructs an event and requests its tracking in [analytics] with custom properties related to action, title.
     *
     * @param action Value for the action property.
     * @param title Title of the story being interacted with.
     * @param cardTitle Title of the current story card being interacted with.
     */
    private fun trackEvent(action: String, title: String, cardTitle: String) {
        // Priority 2 here, while every V1 event uses priority 1.
        val analyticsEvent = AnalyticsEvent
            .builder(2)
            .setCategory(STORIES_EVENT_TYPE_CONTENT)
            .name(STORIES_EVENT_NAME_APP_STORIES)
            .property(STORIES_ACTION_KEY, action)
            .property(STORIES_ACTION_TITLE_KEY, title.ifEmpty { EMPTY_STORY_TITLE_MESSAGE })
            .property(STORIES_ACTION_CARD_TITLE_KEY, cardTitle)
            .build()

        this.analytics.track(event = analyticsEvent)
    }

    /**
     * Overrides with trackers for story swipe from PDP.
     */
    override fun trackPdpSwipe(title: String, cardTitle: String) {
        // Every override sends two events, the V1 one first and then the appStories one, so a
        // single swipe yields two tracked events.
        poqStoriesTrackerV1.trackPdpSwipe(
            storyTitle = title,
            storyCardTitle = cardTitle,
        )
        trackEvent(
            action = STORIES_ACTION_PDP_SWIPE,
            title = title,
            cardTitle = cardTitle,
        )
    }

    /**
     * Overrides with trackers for story swipe from PLP.
     */
    override fun trackPlpSwipe(title: String, cardTitle: String) {
        // PLP swipes go to V1 trackPlpSwipeCard, whose event name has the same text as
        // trackPlpSwipe, "PLP Swipe".
        poqStoriesTrackerV1.trackPlpSwipeCard(
            storyTitle = title,
            storyCardTitle = cardTitle,
        )
        trackEvent(
            action = STORIES_ACTION_PLP_SWIPE,
            title = title,
            cardTitle = cardTitle,
        )
    }

    /**
     * Overrides with trackers for story dismissal.
     */
    override fun trackDismiss(title: String, cardTitle: String) {
        poqStoriesTrackerV1.trackDismiss(
            storyTitle = title,
            storyCardTitle = cardTitle,
        )
        trackEvent(
            action = STORIES_ACTION_DISMISS,
            title = title,
            cardTitle = cardTitle,
        )
    }

    /**
     * Overrides with trackers for story button interactions that redirect to a WebView.
     */
    override fun trackWebViewSwipe(title: String, cardTitle: String) {
        poqStoriesTrackerV1.trackWebViewSwipe(
            storyTitle = title,
            storyCardTitle = cardTitle,
        )
        trackEvent(
            action = STORIES_ACTION_WEBVIEW_SWIPE,
            title = title,
            cardTitle = cardTitle,
        )
    }

    /**
     * Overrides with trackers for story button interactions that redirect to a category.
     */
    override fun trackCategorySwipe(title: String, cardTitle: String) {
        // Category swipes reach V1 through trackPlpSwipe, so in V1 data they share the "PLP Swipe"
        // name with PLP swipes. Only the action property here, "categorySwipe", separates them.
        poqStoriesTrackerV1.trackPlpSwipe(
            storyTitle = title,
            storyCardTitle = cardTitle,
        )
        trackEvent(
            action = STORIES_ACTION_CATEGORY_SWIPE,
            title = title,
            cardTitle = cardTitle,
        )
    }

    /**
     * Overrides with trackers for story opening.
     */
    override fun trackOpen(title: String, cardTitle: String) {
        // V1 open and auto-open events carry only the story title as label. cardTitle reaches only
        // the appStories event.
        poqStoriesTrackerV1.trackOpen(
            storyTitle = title,
        )
        trackEvent(
            action = STORIES_ACTION_OPEN,
            title = title,
            cardTitle = cardTitle,
        )
    }

    /**
     * Overrides with trackers for automatically opened stories.
     */
    override fun trackAutoOpen(title: String, cardTitle: String) {
        poqStoriesTrackerV1.trackAutoOpen(
            storyTitle = title,
        )
        trackEvent(
            action = STORIES_ACTION_AUTO_OPEN,
            title = title,
            cardTitle = cardTitle,
        )
    }
}
