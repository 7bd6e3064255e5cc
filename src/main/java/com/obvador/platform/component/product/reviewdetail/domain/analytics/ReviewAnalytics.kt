package com.obvador.platform.component.product.reviewdetail.domain.analytics

import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds

/**
 * Analytics for the review screens: reading, sorting and submitting reviews. Methods return
 * nothing, so callers get no sign whether an event was recorded.
 */
interface ReviewAnalytics {

    /**
     * Tracks that the reviews of a product are read.
     *
     * @param productId Generic productId.
     * @param listingId Product ExternalId.
     * @param productName Product name.
     * @param numberOfReviews Number of reviews that the product has.
     * @param rating Product rating.
     */
    fun trackReadReviews(
        productId: String,
        listingId: String,
        productName: String,
        numberOfReviews: Int,
        rating: Float,
    )

    /**
     * Tracks that the reviews are sorted.
     *
     * @param sortOptionId The id of the sorting option.
     * @param reviewIds The identifiers of the reviewed product.
     */
    fun trackSortReviews(sortOptionId: String, reviewIds: ReviewIds)

    /**
     * Tracks that a review is submitted.
     *
     * @param reviewIds The identifiers of the reviewed product.
     * @param rating Product rating.
     * @param isRecommended Whether the user recommends the product.
     */
    fun trackSubmitReview(reviewIds: ReviewIds, rating: Float, isRecommended: Boolean)
}
