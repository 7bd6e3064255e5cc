/*
 * Builds the request body for adding a review by copying the product, variant and listing ids from
 * the id holder and the review fields from the add detail into one network object.
 */
package com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper

import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkAddReview
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import kotlin.math.roundToInt

internal class NetworkAddReviewMapperImpl : NetworkAddReviewMapper {

    override fun toNetworkAddReview(reviewIds: ReviewIds, reviewDetail: ReviewDetail.Add): NetworkAddReview {
        // The rating is rounded with roundToInt, where ties go up, so 4.5 becomes 5 and 3.4
        // becomes 3; custom data is always sent as null.
        return NetworkAddReview(
            productId = reviewIds.productId,
            variantId = reviewIds.variantId,
            listingId = reviewIds.listingId,
            title = reviewDetail.title,
            reviewText = reviewDetail.reviewText,
            rating = reviewDetail.rating.roundToInt(),
            isRecommended = reviewDetail.isRecommended,
            username = reviewDetail.username,
            email = reviewDetail.email,
            customData = null
        )
    }
}
