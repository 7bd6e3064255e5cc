package com.obvador.platform.component.product.reviewdetail.domain.model

import androidx.paging.PagingData as p0

import io.reactivex.Observable as m

/**
 * List items are always ReviewDetail.Get, never Add, so each carries an id.
 */
data class ReviewDetailList(
    val reviewList: m<p0<ReviewDetail.Get>>,
    val reviewDetailData: m<ReviewDetailData>,
)
