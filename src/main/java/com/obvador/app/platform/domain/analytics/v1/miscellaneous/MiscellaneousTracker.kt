/*
 * Contract for assorted app analytics (push, sharing, menu, screens, store calls, country,
 * directions), implemented by MiscellaneousAnalyticsTracker.
 */
package com.obvador.app.platform.domain.analytics.v1.miscellaneous

interface MiscellaneousTracker {

    fun trackPushNotificationReceived()

    fun trackSharingActivity(activity: String)

    fun trackMenuOpened(title: String)

    fun trackScreenName(screenName: String)

    fun trackCall(phone: String)

    fun trackCountryChange(countryIsoCode: String)

    fun trackDirections(url: String)
}
