/*
 * Contract for loading reviews page by page. getReviewsPaging gives a stream of PagingData for one
 * request and one set of headers.
 */
package com.obvador.platform.component.product.reviewdetail.data.datasource.network.apiservice

import androidx.paging.PagingData
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkReviewDetail
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkReviewDetailList
import com.obvador.platform.component.product.reviewdetail.domain.model.GetReviewsRequest
import com.obvador.platform.pagination.pagingsource.PaginatedPagingSource
import io.reactivex.Observable

/**
 * Gets the review list paged
 */
interface ReviewDetailPagingService {

    /**
     * This exposes the paging sources behind that stream. Typed as Observable, so callers can only
     * observe the sources and cannot push new ones.
     */
    val pagingSourceSubject: Observable<PaginatedPagingSource<NetworkReviewDetail, NetworkReviewDetailList>>

    fun getReviewsPaging(
        getReviewsRequest: GetReviewsRequest,
        headers: Map<String, String>
    ): Observable<PagingData<NetworkReviewDetail>>
}
