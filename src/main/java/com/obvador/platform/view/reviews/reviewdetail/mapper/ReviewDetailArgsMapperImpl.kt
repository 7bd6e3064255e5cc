/*
 * Copies the screen's navigation ids into the domain id holder without any checks.
 */
package com.obvador.platform.view.reviews.reviewdetail.mapper

import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailArgs

class ReviewDetailArgsMapperImpl : ReviewDetailArgsMapper {

    /**
     * The arguments are positional, so their order must match the ReviewIds constructor.
     */
    override fun map(reviewDetailArgs: ReviewDetailArgs): ReviewIds =
        ReviewIds(
            reviewDetailArgs.productId,
            reviewDetailArgs.listingId,
            reviewDetailArgs.variantId
        )
}
