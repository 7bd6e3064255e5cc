package com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper

import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkAddReview
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds

/**
 * Maps one add review request to its network model.
 */
interface NetworkAddReviewMapper {

    /**
     * Maps an add review request to its network version.
     *
     * @param reviewIds The ids needed to identify a product
     * @param reviewDetail The review's detail for a product
     *
     * @return the network representation of the add product review
     *
     */
    fun toNetworkAddReview(reviewIds: ReviewIds, reviewDetail: ReviewDetail.Add): NetworkAddReview
}
