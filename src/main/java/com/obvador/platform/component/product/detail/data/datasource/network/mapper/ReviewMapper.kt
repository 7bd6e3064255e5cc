/*
 * Produces a domain review only when the network review has a usable rating and count, and returns
 * null otherwise.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkReview
import com.obvador.platform.component.product.detail.domain.model.Review

internal class ReviewMapper : Mapper<Review?, NetworkReview?> {

    override fun map(origin: NetworkReview?): Review? {
        val totalReviews = origin?.rating
        val reviewsCount = origin?.count

        // Null for a missing review, a null or 0.0f rating, or a null or zero count. For example,
        // rating 4.5f with count 0 gives null, while 4.5f with count 12 gives Review(4.5f, 12).
        return if (origin == null ||
            totalReviews == null ||
            totalReviews == 0.0f ||
            reviewsCount == null
        ) {
            null
        } else if (reviewsCount == 0) {
            null
        } else {
            Review(
                rating = totalReviews,
                count = reviewsCount
            )
        }
    }
}
