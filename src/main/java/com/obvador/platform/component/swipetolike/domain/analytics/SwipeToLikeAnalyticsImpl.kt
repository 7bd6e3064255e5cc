/*
 * Turns each swipe-to-like action into an analytics event sent through AnalyticsRepository. Every
 * public method only picks an action constant and delegates to trackEvent, so all events share one
 * shape. The fixed category is the name, the action is the screen, and the product id and title
 * are properties.
 */
package com.obvador.platform.component.swipetolike.domain.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository

class SwipeToLikeAnalyticsImpl(private val analytics: AnalyticsRepository) : SwipeToLikeAnalytics {
    override fun trackOpenPdp(productExternalId: String, productTitle: String) {
        trackEvent(Action.PDP_OPEN, productExternalId, productTitle)
    }

    override fun trackTapToLike(productExternalId: String, productTitle: String) {
        trackEvent(Action.TAP_TO_LIKE, productExternalId, productTitle)
    }

    override fun trackSwipeToLike(productExternalId: String, productTitle: String) {
        trackEvent(Action.SWIPE_TO_LIKE, productExternalId, productTitle)
    }

    override fun trackTapToDislike(productExternalId: String, productTitle: String) {
        trackEvent(Action.TAP_TO_DISLIKE, productExternalId, productTitle)
    }

    override fun trackSwipeToDislike(productExternalId: String, productTitle: String) {
        trackEvent(Action.SWIPE_TO_DISLIKE, productExternalId, productTitle)
    }

    /**
     * Builds and sends one event per call. The name is always CATEGORY, the screen carries the
     * action string, and externalId and productTitle are added as properties. The result is
     * whatever analytics.track returns.
     */
    private fun trackEvent(action: String, productExternalId: String, productTitle: String) = analytics.track(
        AnalyticsEvent.builder(2)
            .name(CATEGORY)
            .screen(action)
            .property("externalId", productExternalId)
            .property("productTitle", productTitle)
            .build()
    )

    companion object {
        const val CATEGORY = "Catalogue"

        // These strings become the event's screen field, so renaming one changes the screen
        // recorded for that action.
        object Action {
            const val PDP_OPEN = "swipeToLikeOpenPDP"
            const val TAP_TO_LIKE = "tapToLike"
            const val SWIPE_TO_LIKE = "swipeToLike"
            const val TAP_TO_DISLIKE = "tapToDislike"
            const val SWIPE_TO_DISLIKE = "swipeToDislike"
        }
    }
}
