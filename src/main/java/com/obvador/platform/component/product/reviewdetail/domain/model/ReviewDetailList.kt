/*
 * Pairs an Observable of paged ReviewDetail.Get items with a separate Observable of
 * ReviewDetailData.
 */
package com.obvador.platform.component.product.reviewdetail.domain.model

import androidx.paging.PagingData

import io.reactivex.Observable

data class ReviewDetailList(
    val reviewList: Observable<PagingData<ReviewDetail.Get>>,
    val reviewDetailData: Observable<ReviewDetailData>,
)
