/*
 * Wraps RecommendationEntityMapper so that a PoqResult holding a network recommended size becomes
 * a PoqResult holding the domain size.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.NetworkRecommendedSize
import com.obvador.app.client.data.network.apiservices.mapPoqResult
import com.obvador.app.client.domain.model.RecommendedSize
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

class RecommendationModelMapper(private val networkToDomainRecommendedSizeMapper: RecommendationEntityMapper) {
    /**
     * The mapPoqResult extension does the conversion, and the entity mapper's map is passed to it
     * as a function reference.
     */
    fun mapRecommendedSizeResult(
        origin: PoqResult<NetworkRecommendedSize, PoqError>,
    ): PoqResult<RecommendedSize, PoqError> =
        origin.mapPoqResult(networkToDomainRecommendedSizeMapper::map)
}
