package com.obvador.app.client.domain.repository

import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.app.client.domain.model.RecommendedSize
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Dynamic Yield recommendations: the home and product carousels, the recommended size, and the
 * clicks and product views reported back.
 */
interface RecommendationsRepository {

    fun getRecommendations(): Single<PoqResult<List<RecommendationsCarousel>, PoqError>>

    fun getProductDetailRecommendations(productId: String): Single<PoqResult<List<RecommendationsCarousel>, PoqError>>

    fun trackRecommendationClick(slotId: String): Single<PoqResult<Unit, PoqError>>

    fun trackBannerClick(decisionId: String): Single<PoqResult<Unit, PoqError>>

    fun trackProductDetailOpen(productId: String): Single<PoqResult<Unit, PoqError>>

    suspend fun getRecommendedSize(productId: String): PoqResult<RecommendedSize, PoqError>
}
