/*
 * Converts one network review into the domain read model and fills in defaults for the fields the
 * response may leave out.
 */
package com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail

/**
 * Maps a network details of a product review.
 */
class NetworkReviewDetailMapper(
    private val customDataMapper: NetworkCustomDataMapper
) : Mapper<ReviewDetail.Get, NetworkReviewDetail> {

    /**
     * The custom data mapper is only called when custom data is present, so a review without it
     * keeps null custom data.
     */
    override fun map(origin: NetworkReviewDetail): ReviewDetail.Get {
        // The mapped custom data is passed on to the item.
        val mappedCustomData = origin.customData?.let { customData ->
            customDataMapper.toDomain(data = customData)
        }
        // A missing id or username becomes an empty string, a missing rating becomes 0f and both
        // missing flags become false, while title and reviewText stay null; a review sent with
        // only a rating of 3.5 maps to id "", username "", isRecommended false and isIncentivized
        // false.
        return ReviewDetail.Get(
            id = origin.id.orEmpty(),
            title = origin.title,
            reviewText = origin.reviewText,
            rating = origin.rating ?: 0f,
            username = origin.username.orEmpty(),
            isRecommended = origin.isRecommended ?: false,
            isIncentivized = origin.isIncentivized ?: false,
            customData = mappedCustomData
        )
    }
}
