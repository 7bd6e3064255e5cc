/*
 * Converts a result holding network recommendation carousels into a result holding domain
 * carousels, and hands the list conversion to RecommendationPayloadMapper.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.NetworkRecommendationsCarousel
import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

class RecommendationDtoMapper(private val networkToDomainRecommendationsCarouselMapper: RecommendationPayloadMapper) {
    /**
     * Only a Success is converted; a Failure is returned as the same object, so its PoqError
     * reaches the caller and the carousel mapper is not called.
     */
    fun mapCarouselsResult(
        origin: PoqResult<List<NetworkRecommendationsCarousel>, PoqError>,
    ): PoqResult<List<RecommendationsCarousel>, PoqError> =
        when (origin) {
            is PoqResult.Success -> PoqResult.Success(networkToDomainRecommendationsCarouselMapper.mapCarousels(origin.value))
            is PoqResult.Failure -> origin
        }
}
