/*
 * Serves review lists by delegating to the review detail repository and adding the current country
 * config to each request.
 */
package com.obvador.platform.component.product.reviewdetail.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.product.reviewdetail.domain.model.GetReviewsRequest
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetailFlows
import com.obvador.platform.component.product.reviewdetail.domain.repository.ReviewDetailRepository

internal class GetReviewsInteractorImpl(
    private val getCurrentCountryConfig: GetCountryConfig,
    private val reviewDetailRepository: ReviewDetailRepository
) : GetReviewsInteractor {

    /**
     * The country config getter is invoked on every call rather than captured at construction, so
     * each request uses whatever config it returns at that moment. The repository's flows are
     * returned unchanged.
     */
    override fun getReviews(getReviewsRequest: GetReviewsRequest): ReviewDetailFlows =
        reviewDetailRepository.getReviews(getCurrentCountryConfig(), getReviewsRequest)
}
