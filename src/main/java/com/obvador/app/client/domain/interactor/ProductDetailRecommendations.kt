/*
 * Fetches the recommendation carousels for a product detail page by delegating to the
 * recommendations repository. The list and any error come back exactly as the repository gives
 * them.
 */
package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.app.client.domain.repository.RecommendationsRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class ProductDetailRecommendations(
    private val recommendationsRepository: RecommendationsRepository
) {

    fun fetchProductDetailRecommendations(
        productId: String
    ): Single<PoqResult<List<RecommendationsCarousel>, PoqError>> {
        return recommendationsRepository.getProductDetailRecommendations(productId)
    }
}
