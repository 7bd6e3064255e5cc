/*
 * Adapts RecommendationsApi into results typed as PoqResult. The Rx calls are wrapped and
 * subscribed on the IO scheduler, while the recommended-size call is a suspend function whose
 * exceptions are caught by runPoqSuspendCatching.
 */
package com.obvador.app.client.data.network.apiservices

import com.obvador.app.client.data.model.NetworkRecommendationsCarousel
import com.obvador.app.client.data.model.NetworkRecommendedSize
import com.obvador.app.client.data.network.api.RecommendationsApi
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RecommendationsApiService constructor(
    private val api: RecommendationsApi,
    private val networkResultToPoqResultMapper: PoqResultWrapper<PoqError>,
    private val poqErrorMapper: Mapper<PoqError, Throwable>,
) {

    /**
     * Carousel fetches go through wrap and keep their list payload, whereas the tracking methods
     * use wrapCompletable and yield Unit on success.
     */
    fun getRecommendations(): Single<PoqResult<List<NetworkRecommendationsCarousel>, PoqError>> {
        return networkResultToPoqResultMapper.wrap(api.getRecommendations())
            .subscribeOn(Schedulers.io())
    }

    fun trackRecommendationClick(slotId: String): Single<PoqResult<Unit, PoqError>> {
        return networkResultToPoqResultMapper.wrapCompletable(api.trackRecommendationClick(slotId))
            .subscribeOn(Schedulers.io())
    }

    fun trackBannerClick(decisionId: String): Single<PoqResult<Unit, PoqError>> {
        return networkResultToPoqResultMapper.wrapCompletable(api.trackBannerClick(decisionId))
            .subscribeOn(Schedulers.io())
    }

    fun trackProductDetailOpen(productId: String): Single<PoqResult<Unit, PoqError>> {
        return networkResultToPoqResultMapper.wrapCompletable(api.trackProductDetailOpen(productId))
            .subscribeOn(Schedulers.io())
    }

    fun getProductDetailRecommendations(productId: String): Single<PoqResult<List<NetworkRecommendationsCarousel>, PoqError>> {
        return networkResultToPoqResultMapper.wrap(api.getProductDetailRecommendations(productId))
            .subscribeOn(Schedulers.io())
    }

    suspend fun getRecommendedSize(
        sessionId: String?,
        productId: String,
    ): PoqResult<NetworkRecommendedSize, PoqError> {
        // Any Throwable from the call except CancellationException becomes a Failure whose
        // PoqError comes from poqErrorMapper, and cancellation is rethrown so that coroutine
        // cancellation still propagates. For example, an HTTP error thrown by Retrofit returns a
        // Failure instead of escaping to the caller.
        return runPoqSuspendCatching({ poqErrorMapper.map(it) }) { api.getRecommendedSize(sessionId, productId) }
    }
}
