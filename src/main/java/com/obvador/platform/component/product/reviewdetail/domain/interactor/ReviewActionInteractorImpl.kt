/*
 * Performs the review action by passing the review, its ids and the current country config to the
 * repository's update call.
 */
package com.obvador.platform.component.product.reviewdetail.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import com.obvador.platform.component.product.reviewdetail.domain.repository.ReviewDetailRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

internal class ReviewActionInteractorImpl(
    private val getCurrentCountryConfig: GetCountryConfig,
    private val reviewDetailRepository: ReviewDetailRepository
) : ReviewActionInteractor {

    /**
     * The country config is read on each call. The repository's PoqResult, whether success or
     * error, is returned as is, with no mapping or retry.
     */
    override suspend fun execute(reviewIds: ReviewIds, review: ReviewDetail.Add): PoqResult<Unit, out PoqError> {
        return reviewDetailRepository.updateReviewDetail(getCurrentCountryConfig(), reviewIds, review)
    }
}
