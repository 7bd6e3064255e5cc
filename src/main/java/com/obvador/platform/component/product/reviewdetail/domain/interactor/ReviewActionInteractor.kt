/*
 * Declares the single suspending operation that applies a review addition to a product.
 */
package com.obvador.platform.component.product.reviewdetail.domain.interactor

import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * ReviewActionInteractor to handle operation over a review of a Product.
 */
interface ReviewActionInteractor {

    /**
     * Must be called from a coroutine. A success result carries only Unit, and a failure carries
     * some subtype of PoqError.
     */
    suspend fun execute(reviewIds: ReviewIds, review: ReviewDetail.Add): PoqResult<Unit, out PoqError>
}
