/*
 * Adapts ReviewDetailApi to ReviewDetailService and turns its responses into PoqResult values. The
 * page reads call the Rx endpoints and pass their Singles through poqResultMapper.wrap. For the
 * first page, the GetReviewsRequest is first converted to query parameters. Adding a review runs
 * the suspend endpoint inside runPoqSuspendCatching, with poqErrorMapper supplying the error
 * mapping. The class holds no state, and the headers for each call are passed through unchanged.
 */
package com.obvador.platform.component.product.reviewdetail.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.ErrorMapper
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.data.network.apiservice.runPoqSuspendCatching
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.api.ReviewDetailApi
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper.NetworkReviewsRequestMapper
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkAddReview
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkReviewDetailList
import com.obvador.platform.component.product.reviewdetail.domain.model.GetReviewsRequest
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * This class encapsulates the api to get and add reviews
 */
class ReviewDetailApiService(
    private val api: ReviewDetailApi,
    private val poqResultMapper: PoqResultWrapper<PoqError>,
    private val productListQueryMapMapper: NetworkReviewsRequestMapper,
    private val poqErrorMapper: ErrorMapper
) : ReviewDetailService {

    /**
     * This loads only the first page, with query parameters built from the request. Later pages go
     * through getPageByUrl.
     */
    override fun getFirstPage(
        headers: Map<String, String>,
        parameters: GetReviewsRequest
    ): Single<PoqResult<NetworkReviewDetailList, PoqError>> {
        return poqResultMapper.wrap(
            api.getInitialReviewList(
                headers = headers,
                queryMap = productListQueryMapMapper.toQueryMap(parameters)
            )
        )
    }

    /**
     * removePrefix strips one leading slash, so "/reviews?page=2" becomes "reviews?page=2".
     * Retrofit then resolves it against the base URL's path instead of the host root. A URL
     * without a leading slash is passed through as is.
     */
    override fun getPageByUrl(
        headers: Map<String, String>,
        pageUrl: String
    ): Single<PoqResult<NetworkReviewDetailList, PoqError>> {
        return poqResultMapper.wrap(
            api.getReviewList(
                headers = headers,
                pageUrl = pageUrl.removePrefix("/")
            )
        )
    }

    override suspend fun addReview(
        headers: Map<String, String>,
        networkAddReview: NetworkAddReview
    ): PoqResult<Unit, PoqError> {
        // Whatever the block produces becomes a PoqResult<Unit, PoqError>, with
        // poqErrorMapper::map given as the error mapper.
        return runPoqSuspendCatching(errorMapper = poqErrorMapper::map) {
            api.addReview(
                headers = headers,
                networkAddReview = networkAddReview
            )
        }
    }
}
