/*
 * Builds a UiReview only when the settings factory reports reviews as enabled, and returns null
 * otherwise. The factory is read on each call, and a missing review gives rating 0.0 and count 0.
 */
package com.obvador.platform.view.product.review.mapper

import com.obvador.platform.view.product.settings.defaultSettingsFactory
import com.obvador.platform.view.productcommon.model.UiProductDetail
import com.obvador.platform.view.reviews.review.model.UiReview

class ReviewMapperImpl : ReviewMapper {

    override fun toReviewModel(productDetail: UiProductDetail) = takeIf {
        defaultSettingsFactory().reviewsEnabled
    }?.let {
        UiReview(
            productDetail.id,
            productDetail.listingId,
            productDetail.name,
            productDetail.review?.rating ?: 0.0f,
            productDetail.review?.count ?: 0,
            null
        )
    }
}
