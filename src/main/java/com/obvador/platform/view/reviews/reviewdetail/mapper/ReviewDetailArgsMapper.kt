package com.obvador.platform.view.reviews.reviewdetail.mapper

import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailArgs

/**
 * [ReviewDetailArgsMapper] is used to map the [ReviewDetailArgs]
 * to the domain [ReviewIds]
 */
interface ReviewDetailArgsMapper {

    /**
     * Carries the product, listing and variant ids over unchanged; listing and variant may be
     * null.
     */
    fun map(reviewDetailArgs: ReviewDetailArgs): ReviewIds
}
