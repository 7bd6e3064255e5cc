package com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper

import com.obvador.platform.component.product.reviewdetail.domain.model.GetReviewsRequest

/**
 * Maps one get review list request to its network model.
 *
 */
interface NetworkReviewsRequestMapper {

    /**
     * Maps a get reviews request to its network version.
     *
     * @param getReviewsRequest The get review request object.
     *
     * @return the network representation of the get reviews request
     *
     */
    fun toQueryMap(getReviewsRequest: GetReviewsRequest): Map<String, String>
}
