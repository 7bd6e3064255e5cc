/*
 * Converts a network review into the domain Review by copying each field one to one.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.reviews.models.NetworkReview
import com.obvador.app.platform.domain.reviews.models.Review
import com.obvador.app.platform.mapper.Mapper

import javax.inject.Inject

/**
 * [Mapper] of [NetworkReview] into [Review].
 */
class NetworkReviewMapper @Inject constructor() : Mapper<Review, NetworkReview> {
    /**
     * No parsing or formatting of reviewDate or rating happens here. Each value is handed to
     * Review.create as received.
     */
    override fun map(origin: NetworkReview): Review {
        return Review.create(
            id = origin.id,
            title = origin.title,
            reviewText = origin.reviewText,
            rating = origin.rating,
            username = origin.username,
            reviewDate = origin.reviewDate
        )
    }
}
