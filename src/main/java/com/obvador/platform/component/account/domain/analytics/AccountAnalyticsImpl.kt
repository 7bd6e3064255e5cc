/*
 * Turns each account action into an analytics event on the "myAccount" screen and passes it
 * straight to the analytics repository. Every event carries the user id, and sign-up and detail
 * edits also carry the marketing opt-in flag.
 */
package com.obvador.platform.component.account.domain.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository

class AccountAnalyticsImpl(private val analytics: AnalyticsRepository) : AccountAnalytics {

    override fun trackLogin(userId: String) {
        val event = AnalyticsEvent.builder(2)
            .screen("myAccount")
            .name("login")
            .property("userId", userId)
            .build()
        analytics.track(event = event)
    }

    override fun trackLogout(userId: String) {
        val event = AnalyticsEvent.builder(2)
            .screen("myAccount")
            .name("logout")
            .property("userId", userId)
            .build()
        analytics.track(event = event)
    }

    /**
     * The flag goes through toString, so true is sent as the property value "true".
     */
    override fun trackSignUp(userId: String, marketingOptIn: Boolean) {
        val event = AnalyticsEvent.builder(2)
            .screen("myAccount")
            .name("signUp")
            .property("userId", userId)
            .property("marketingOptIn", marketingOptIn.toString())
            .build()
        analytics.track(event = event)
    }

    /**
     * Sends the same properties as sign-up, so the event name is the only thing that tells the two
     * apart.
     */
    override fun trackEditDetails(userId: String, marketingOptIn: Boolean) {
        val event = AnalyticsEvent.builder(2)
            .screen("myAccount")
            .name("editDetails")
            .property("userId", userId)
            .property("marketingOptIn", marketingOptIn.toString())
            .build()
        analytics.track(event = event)
    }
}
