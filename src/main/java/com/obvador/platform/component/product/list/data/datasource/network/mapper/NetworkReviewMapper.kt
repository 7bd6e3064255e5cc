/*
 * Maps a nullable network review to a domain Review, using rating 0 and count 0 when the review or
 * either field is missing.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkReview
import com.obvador.platform.component.product.list.domain.model.Review

internal class NetworkReviewMapper : Mapper<Review, NetworkReview?> {
    override fun map(origin: NetworkReview?) = Review(
        rating = origin?.rating ?: 0f,
        count = origin?.count ?: 0
    )
}
