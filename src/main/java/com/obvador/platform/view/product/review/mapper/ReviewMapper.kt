package com.obvador.platform.view.product.review.mapper

import com.obvador.platform.view.productcommon.model.UiProductDetail
import com.obvador.platform.view.reviews.review.model.UiReview

/**
 * Provides a way to transform product model to review model
 */

interface ReviewMapper {

    /**
     * Obtains the UiReview model from a UiProductDetail
     *
     * @param productDetail the product detail to be transformed
     * @return the review model, or null when reviews are disabled
     */
    fun toReviewModel(productDetail: UiProductDetail): UiReview?
}
