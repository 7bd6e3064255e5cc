/*
 * Serves carousel and recommended-size data and sends tracking events, all through one API
 * service. Carousel lists come back as Rx Singles mapped by the DTO mapper, while the size request
 * suspends and goes through the model mapper. Only the size call has state: it reads the stored
 * session id, sends it with the product id, and stores any new id the service returns, so the next
 * size request carries it.
 */
package com.obvador.app.client.data.repository

import com.obvador.app.client.data.datasource.local.RecommendationsLocalStorage
import com.obvador.app.client.data.mapper.RecommendationDtoMapper
import com.obvador.app.client.data.mapper.RecommendationModelMapper
import com.obvador.app.client.data.network.apiservices.RecommendationsApiService
import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.app.client.domain.model.RecommendedSize
import com.obvador.app.client.domain.repository.RecommendationsRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Implementation of [RecommendationsRepository]. The session id the size service gives back is kept
 * and sent with the next size request.
 */
class RecommendationsRepositoryImpl(
    private val recommendationsApiService: RecommendationsApiService,
    private val recommendationDtoMapper: RecommendationDtoMapper,
    private val recommendationModelMapper: RecommendationModelMapper,
    private val recommendationsLocalStorage: RecommendationsLocalStorage,
) : RecommendationsRepository {

    /**
     * The mapper runs on the Single's emission. No scheduler is set here, so the subscriber picks
     * the threads.
     */
    override fun getRecommendations(): Single<PoqResult<List<RecommendationsCarousel>, PoqError>> =
        recommendationsApiService.getRecommendations().map(recommendationDtoMapper::mapCarouselsResult)

    override fun getProductDetailRecommendations(productId: String): Single<PoqResult<List<RecommendationsCarousel>, PoqError>> =
        recommendationsApiService.getProductDetailRecommendations(productId).map(recommendationDtoMapper::mapCarouselsResult)

    override suspend fun getRecommendedSize(productId: String): PoqResult<RecommendedSize, PoqError> {
        val result = recommendationsApiService.getRecommendedSize(recommendationsLocalStorage.getSessionId(), productId)
        // Only a successful answer can update the stored id; after a failure, the previous id is
        // sent again next time.
        if (result is PoqResult.Success) {
            // A null session id in the answer leaves the stored one unchanged instead of clearing
            // it.
            result.value.sessionId?.let { recommendationsLocalStorage.saveSessionId(it) }
        }
        // The raw service result is mapped only after the id is saved, whether it was a success or
        // an error.
        return recommendationModelMapper.mapRecommendedSizeResult(result)
    }

    /**
     * The tracking calls forward to the service unchanged and return whatever it returns.
     */
    override fun trackRecommendationClick(slotId: String) = recommendationsApiService.trackRecommendationClick(slotId)

    override fun trackBannerClick(decisionId: String) = recommendationsApiService.trackBannerClick(decisionId)

    override fun trackProductDetailOpen(productId: String) = recommendationsApiService.trackProductDetailOpen(productId)
}
