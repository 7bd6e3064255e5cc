package com.obvador.platform.component.product.reviewdetail.data.datasource.network.apiservice

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.observable
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkReviewDetail
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkReviewDetailList
import com.obvador.platform.component.product.reviewdetail.default as defaultSettingsFactory
import com.obvador.platform.component.product.reviewdetail.domain.model.GetReviewsRequest
import com.obvador.platform.pagination.pagingsource.PagingSourceFactory
import com.obvador.platform.pagination.pagingsource.PaginatedPagingSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Repository that fetches paged review data from network.
 */

class ReviewDetailPagingRepository(
    private val basePagingSourceFactory: PagingSourceFactory<NetworkReviewDetail
        , NetworkReviewDetailList, GetReviewsRequest>
) : ReviewDetailPagingService {

    /**
     * Emits every PagingSource created by the pager.
     */
    override val pagingSourceSubject =
        BehaviorSubject.create<PaginatedPagingSource<NetworkReviewDetail, NetworkReviewDetailList>>()

    /**
     * Returns an observable of the paginated reviews
     */
    override fun getReviewsPaging(
        getReviewsRequest: GetReviewsRequest,
        headers: Map<String, String>
    ): Observable<PagingData<NetworkReviewDetail>> =

            Pager(
                config = PagingConfig(pageSize = defaultSettingsFactory().pageSize),
                initialKey = null,
                pagingSourceFactory = {
                    basePagingSourceFactory.createPagingSource(headers, getReviewsRequest)
                        .also { pagingSourceSubject.onNext(it) }
                }
            ).observable
}
