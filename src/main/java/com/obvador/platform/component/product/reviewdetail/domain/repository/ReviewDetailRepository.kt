package com.obvador.platform.component.product.reviewdetail.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.product.reviewdetail.domain.model.GetReviewsRequest
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetailFlows
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Interface which will encapsulate repository logic
 */
interface ReviewDetailRepository {
    /**
     * Get reviews of a product
     *
     * @param countryConfig Configuration information of country
     * @param getReviewsRequest Request to get information of reviews
     */
    fun getReviews(
        countryConfig: CountryConfig,
        getReviewsRequest: GetReviewsRequest
    ): ReviewDetailFlows

    /**
     * Updates a review
     *
     * @param countryConfig Configuration information of country
     * @param reviewIds Ids of the review to be updated
     * @param reviewDetail The new information to update
     * @return The success result or error information
     */
    suspend fun updateReviewDetail(
        countryConfig: CountryConfig,
        reviewIds: ReviewIds,
        reviewDetail: ReviewDetail.Add
    ): PoqResult<Unit, PoqError>
}
