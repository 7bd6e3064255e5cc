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
 * [RecommendationsRepository] over the recommendations API. The session id that the size
 * recommendation answers with is kept, and sent with the next request.
 */
class RecommendationsRepositoryImpl(
    private val recommendationsApiService: RecommendationsApiService,
    private val recommendationDtoMapper: RecommendationDtoMapper,
    private val recommendationModelMapper: RecommendationModelMapper,
    private val recommendationsLocalStorage: RecommendationsLocalStorage,
) : RecommendationsRepository {

    override fun getRecommendations(): Single<PoqResult<List<RecommendationsCarousel>, PoqError>> =
        recommendationsApiService.getRecommendations().map { recommendationDtoMapper.mapCarouselsResult(it) }

    override fun getProductDetailRecommendations(
        productId: String
    ): Single<PoqResult<List<RecommendationsCarousel>, PoqError>> =
        recommendationsApiService.getProductDetailRecommendations(productId)
            .map { recommendationDtoMapper.mapCarouselsResult(it) }

    override fun trackRecommendationClick(slotId: String): Single<PoqResult<Unit, PoqError>> =
        recommendationsApiService.trackRecommendationClick(slotId)

    override fun trackBannerClick(decisionId: String): Single<PoqResult<Unit, PoqError>> =
        recommendationsApiService.trackBannerClick(decisionId)

    override fun trackProductDetailOpen(productId: String): Single<PoqResult<Unit, PoqError>> =
        recommendationsApiService.trackProductDetailOpen(productId)

    override suspend fun getRecommendedSize(productId: String): PoqResult<RecommendedSize, PoqError> {
        val result = recommendationsApiService.getRecommendedSize(recommendationsLocalStorage.getSessionId(), productId)
        if (result is PoqResult.Success) {
            result.value.sessionId?.let { recommendationsLocalStorage.saveSessionId(it) }
        }
        return recommendationModelMapper.mapRecommendedSizeResult(result)
    }
}
