/*
 * Turns review actions (reading, sorting and submitting) into analytics events and passes each one
 * to the AnalyticsRepository. Every event uses the same event type and name, and a screen value
 * tells the three actions apart. Details go in as string extra parameters, so numbers and booleans
 * are converted with toString. The sort and submit events share withReviewIds, which adds the
 * product, listing and variant identifiers.
 */
package com.obvador.platform.component.product.reviewdetail.domain.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds

internal class ReviewAnalyticsTracker(private val analytics: AnalyticsRepository) : ReviewAnalytics {

    /**
     * This event does not use ReviewIds: listingId is sent under the externalId key, not
     * listingId. For example, numberOfReviews 12 and rating 4.5f are sent as "12" and "4.5".
     */
    override fun trackReadReviews(productId: String, listingId: String, productName: String, numberOfReviews: Int, rating: Float) {
        analytics.track(
            AnalyticsEvent
                .builder(EVENT_TYPE)
                .name(NAME)
                .screen(READ_REVIEWS_SCREEN)
                .withExtraParam(PRODUCT_ID_TAG, productId)
                .withExtraParam(EXTERNAL_ID_TAG, listingId)
                .withExtraParam(PRODUCT_TITLE_TAG, productName)
                .withExtraParam(NUMBER_OF_REVIEWS_TAG, numberOfReviews.toString())
                .withExtraParam(RATING_TAG, rating.toString())
                .build(),
        )
    }

    /**
     * The chosen sort option's id goes under the generic id key, next to the three review
     * identifiers.
     */
    override fun trackSortReviews(sortOptionId: String, reviewIds: ReviewIds) {
        analytics.track(
            AnalyticsEvent
                .builder(EVENT_TYPE)
                .name(NAME)
                .screen(SORT_REVIEWS_SCREEN)
                .withExtraParam(ID_TAG, sortOptionId)
                .withReviewIds(reviewIds)
                .build(),
        )
    }

    /**
     * A recommendation is sent as "true" or "false", and rating follows Float.toString, so 4f is
     * sent as "4.0".
     */
    override fun trackSubmitReview(reviewIds: ReviewIds, rating: Float, isRecommended: Boolean) {
        analytics.track(
            AnalyticsEvent
                .builder(EVENT_TYPE)
                .name(NAME)
                .screen(SUBMIT_REVIEW_SCREEN)
                .withReviewIds(reviewIds)
                .withExtraParam(RATING_TAG, rating.toString())
                .withExtraParam(IS_RECOMMENDED_TAG, isRecommended.toString())
                .build(),
        )
    }

    /**
     * Returns the same builder so it can sit inside a call chain. The variant id is sent under the
     * sku key.
     */
    private fun AnalyticsEvent.AnalyticsEventBuilder.withReviewIds(reviewIds: ReviewIds): AnalyticsEvent.AnalyticsEventBuilder = this
        .withExtraParam(PRODUCT_ID_TAG, reviewIds.productId)
        .withExtraParam(LISTING_ID_TAG, reviewIds.listingId)
        .withExtraParam(SKU_TAG, reviewIds.variantId)

    companion object {
        // One event type is shared by all three events; only the screen value separates them.
        private const val EVENT_TYPE = 2

        private const val NAME = "Catalogue"
        private const val READ_REVIEWS_SCREEN = "readReviews"
        private const val SORT_REVIEWS_SCREEN = "sortReviews"
        private const val SUBMIT_REVIEW_SCREEN = "submitReview"

        // These strings are the extra-parameter keys in the sent events, so renaming one changes
        // the data that event consumers receive.
        private const val PRODUCT_ID_TAG = "productId"
        private const val LISTING_ID_TAG = "listingId"
        private const val EXTERNAL_ID_TAG = "externalId"
        private const val SKU_TAG = "sku"
        private const val ID_TAG = "id"
        private const val PRODUCT_TITLE_TAG = "productTitle"
        private const val NUMBER_OF_REVIEWS_TAG = "numberOfReviews"
        private const val RATING_TAG = "rating"
        private const val IS_RECOMMENDED_TAG = "isRecommended"
    }
}
