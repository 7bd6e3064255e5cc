/*
 * Builds analytics events for carousel item taps, carousel scrolls and report taps, and hands each
 * one to the injected AnalyticsRepository. Each method starts a builder with the argument 2, sets
 * the shared category, sets its own action, adds parameters, then builds and logs the event at
 * once. The private objects hold the category, action and parameter strings that the three methods
 * share.
 */
package com.obvador.platform.component.usergeneratedcontent.domain.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository

/** Implementation of [UgcAnalytics]. */
class UgcAnalyticsTracker(
    private val analytics: AnalyticsRepository
) : UgcAnalytics {

    override fun trackCarouselItemTap(id: String, title: String?) {
        // Only this event adds the carousel dimension, set to "ugc", alongside the id and the
        // title; the title may be null and is passed through unchanged.
        val event: AnalyticsEvent = AnalyticsEvent.builder(2)
            .setCategory(Category.USER_GENERATED_CONTENT)
            .setAction(Action.CAROUSEL_ITEM_TAP)
            .addParameter(CustomDimension.CAROUSEL, Item.UGC_CAROUSEL)
            .addParameter(Item.ID, id)
            .addParameter(Item.TITLE, title)
            .build()

        analytics.logEvent(event)
    }

    /**
     * Carries only the item id, with no carousel dimension or title.
     */
    override fun trackCarouselScroll(id: String) {

        val event: AnalyticsEvent = AnalyticsEvent.builder(2)
            .setCategory(Category.USER_GENERATED_CONTENT)
            .setAction(Action.CAROUSEL_SCROLL)
            .addParameter(Item.ID, id)
            .build()

        analytics.logEvent(event)
    }

    override fun reportContent(id: String) {
        // Same shape as the scroll event, differing only in the action string.
        val event: AnalyticsEvent = AnalyticsEvent.builder(2)
            .setCategory(Category.USER_GENERATED_CONTENT)
            .setAction(Action.REPORT_CONTENT)
            .addParameter(Item.ID, id)
            .build()

        analytics.logEvent(event)
    }

    private object Category {
        const val USER_GENERATED_CONTENT = "User generated content"
    }

    private object Action {
        const val CAROUSEL_ITEM_TAP = "carouselItemTap"
        const val CAROUSEL_SCROLL = "UGCCarouselScroll"
        const val REPORT_CONTENT = "reportContent"
    }

    private object CustomDimension {
        const val CAROUSEL = "carousel"
    }

    private object Item {
        const val ID = "id"
        const val TITLE = "title"

        /** Represents the User generated content carousel name. */
        const val UGC_CAROUSEL = "ugc"
    }
}
