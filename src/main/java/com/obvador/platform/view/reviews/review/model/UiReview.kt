package com.obvador.platform.view.reviews.review.model

/**
 * Represents a UI Review.
 *
 * @param productId of the [UiReview].
 * @param listingId of the [UiReview].
 * @param productName of the [UiReview].
 * @param rating of the [UiReview].
 * @param numberOfReviews of the [UiReview].
 * @param customData of the [UiReview].
 */
data class UiReview(
    val productId: String,
    val listingId: String,
    val productName: String,
    val rating: Float,
    val numberOfReviews: Int,
    val customData: Any?,
)
