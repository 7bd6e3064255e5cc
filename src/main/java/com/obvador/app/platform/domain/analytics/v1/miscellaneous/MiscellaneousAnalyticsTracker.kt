/*
 * Sends analytics for assorted app actions: push receipt, sharing, menu opening, screen names,
 * store calls, country change and directions. Each call sends one event via AnalyticsRepository.
 * The sharing path first runs the chosen component through ShareActivityNameParser, so the payload
 * is a readable app name when one is known. Unlike the other trackers shown, the constructor has
 * no @Inject annotation, so whatever creates this class must pass both dependencies itself. Most
 * methods set a screen, label and payload, but trackScreenName places the name in the label and
 * sets no payload.
 */
package com.obvador.app.platform.domain.analytics.v1.miscellaneous

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository

class MiscellaneousAnalyticsTracker(
    private val analytics: AnalyticsRepository,
    private val shareActivityNameParser: ShareActivityNameParser
) : MiscellaneousTracker {

    companion object {
        private const val PUSH_NOTIFICATION_SCREEN = "Push Notification"
        private const val PUSH_NOTIFICATION_LABEL = "Push Notification landing page"
        private const val PUSH_NOTIFICATION_PAYLOAD_RECEIVED = "Received"
        private const val SHARE_ACTIVITY_SCREEN = "Sharing Activity"
        private const val SHARE_ACTIVITY_LABEL = "ActivityType"
        private const val NAVIGATION_SCREEN = "Menu"
        private const val NAVIGATION_LABEL = "Title"
        private const val SCREEN_NAME = "Name"
        /**
         * CALL_STORE_SCREEN and DIRECTIONS_SCREEN hold the same value. Store calls and directions
         * therefore land on one screen and are told apart only by their labels.
         */
        private const val CALL_STORE_SCREEN = "Store"
        private const val CALL_LABEL = "Call"
        private const val COUNTRY_SCREEN = "Country Select"
        private const val COUNTRY_LABEL = "Change Country"
        private const val DIRECTIONS_SCREEN = "Store"
        private const val DIRECTIONS_LABEL = "Get Direction"
    }

    /**
     * The payload is fixed, and no detail of the notification itself is sent.
     */
    override fun trackPushNotificationReceived() {
        val event = AnalyticsEvent.builder(1)
            .screen(PUSH_NOTIFICATION_SCREEN)
            .label(PUSH_NOTIFICATION_LABEL)
            .payload(PUSH_NOTIFICATION_PAYLOAD_RECEIVED)
            .build()

        analytics.track(event = event)
    }

    /**
     * For example, a component containing "com.whatsapp" is sent as "Whatsapp". A component
     * matching no known app is sent unchanged.
     */
    override fun trackSharingActivity(activity: String) {
        val event = AnalyticsEvent.builder(1)
            .screen(SHARE_ACTIVITY_SCREEN)
            .label(SHARE_ACTIVITY_LABEL)
            .payload(shareActivityNameParser.parse(chosenComponent = activity))
            .build()

        analytics.track(event = event)
    }

    override fun trackMenuOpened(title: String) {
        val event = AnalyticsEvent.builder(1)
            .screen(NAVIGATION_SCREEN)
            .label(NAVIGATION_LABEL)
            .payload(title)
            .build()

        analytics.track(event = event)
    }

    /**
     * Unlike the other methods, the screen name goes into the label, and the builder is given no
     * payload.
     */
    override fun trackScreenName(screenName: String) {
        val event = AnalyticsEvent.builder(1)
            .screen(SCREEN_NAME)
            .label(screenName)
            .build()

        analytics.track(event = event)
    }

    override fun trackCall(phone: String) {
        val event = AnalyticsEvent.builder(1)
            .screen(CALL_STORE_SCREEN)
            .label(CALL_LABEL)
            .payload(phone)
            .build()

        analytics.track(event = event)
    }

    /**
     * The code is passed through as given, with no check on its format.
     */
    override fun trackCountryChange(countryIsoCode: String) {
        val event = AnalyticsEvent.builder(1)
            .screen(COUNTRY_SCREEN)
            .label(COUNTRY_LABEL)
            .payload(countryIsoCode)
            .build()

        analytics.track(event = event)
    }

    /**
     * The URL is sent verbatim as the payload.
     */
    override fun trackDirections(url: String) {
        val event = AnalyticsEvent.builder(1)
            .screen(DIRECTIONS_SCREEN)
            .label(DIRECTIONS_LABEL)
            .payload(url)
            .build()

        analytics.track(event = event)
    }
}
