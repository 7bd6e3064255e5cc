/*
 * Suspends while fetching the recommended size for a product from the recommendations repository,
 * and returns that result, success or error, without transforming it.
 */
package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.model.RecommendedSize
import com.obvador.app.client.domain.repository.RecommendationsRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

class RecommendationsInteractor(
    private val recommendationsRepository: RecommendationsRepository
) {

    suspend fun fetchRecommendations(productId: String): PoqResult<RecommendedSize, PoqError> {
        return recommendationsRepository.getRecommendedSize(productId)
    }
}
