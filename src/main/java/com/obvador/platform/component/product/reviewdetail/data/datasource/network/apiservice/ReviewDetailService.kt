/*
 * Network contract for reviews: page loading inherited from PaginationApiService, plus posting a
 * new review.
 */
package com.obvador.platform.component.product.reviewdetail.data.datasource.network.apiservice

import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkAddReview
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkReviewDetail
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkReviewDetailList
import com.obvador.platform.component.product.reviewdetail.domain.model.GetReviewsRequest
import com.obvador.platform.pagination.apiservice.PaginationApiService
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * The type arguments fix the item, page and request types, so the generic pagination code loads
 * reviews with GetReviewsRequest.
 */
interface ReviewDetailService :
    PaginationApiService<NetworkReviewDetail, NetworkReviewDetailList, GetReviewsRequest> {

    /**
     * Reports the outcome as a PoqResult carrying Unit on success, since the endpoint returns no
     * body.
     */
    suspend fun addReview(
        headers: Map<String, String>,
        networkAddReview: NetworkAddReview
    ): PoqResult<Unit, PoqError>
}
