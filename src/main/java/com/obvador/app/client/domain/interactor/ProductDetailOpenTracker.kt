/*
 * Reports that a product detail page was opened, by product id, to the recommendations repository
 * and returns that repository's Single result unchanged.
 */
package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.repository.RecommendationsRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class ProductDetailOpenTracker(private val recommendationsRepository: RecommendationsRepository) {

    fun track(productId: String): Single<PoqResult<Unit, PoqError>> =
        recommendationsRepository.trackProductDetailOpen(productId)
}
