package com.obvador.platform.component.product.reviewdetail.domain.interactor

import com.obvador.platform.component.product.reviewdetail.domain.model.GetReviewsRequest
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetailFlows

/**
 * GetReviewsInteractor to handle business logic to manage reviews of a Product.
 */
interface GetReviewsInteractor {

    /**
     * Not suspending: it only builds the flows, and the work happens when they are collected.
     */
    fun getReviews(getReviewsRequest: GetReviewsRequest): ReviewDetailFlows
}
