/*
 * Declares Retrofit endpoints that fetch recommendation carousels and a recommended size, and that
 * report clicks and product-detail opens as fire-and-forget Completables.
 */
package com.obvador.app.client.data.network.api

import com.obvador.app.client.data.model.NetworkRecommendationsCarousel
import com.obvador.app.client.data.model.NetworkRecommendedSize
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface RecommendationsApi {

    @GET("recommendations/homepage")
    fun getRecommendations(): Single<List<NetworkRecommendationsCarousel>>

    /**
     * The tracking calls use GET with a single query parameter and no body.
     */
    @GET("dynamicYield/carouselItemClicked")
    fun trackRecommendationClick(
        @Query("slotId") slotId: String,
    ): Completable

    @GET("dynamicYield/customCampaignClick")
    fun trackBannerClick(
        @Query("decisionId") decisionId: String,
    ): Completable

    @GET("dynamicYield/pdpOpened")
    fun trackProductDetailOpen(
        @Query("productId") productId: String,
    ): Completable

    /**
     * Returns the same carousel list type as the homepage call, scoped to one productId.
     */
    @GET("recommendations")
    fun getProductDetailRecommendations(
        @Query("productId") productId: String,
    ): Single<List<NetworkRecommendationsCarousel>>

    /**
     * Suspend call with no Rx wrapper; a null sessionId makes Retrofit leave the sId parameter out
     * of the URL.
     */
    @GET("getRecommendedSize")
    suspend fun getRecommendedSize(
        @Query("sId") sessionId: String?,
        @Query("productId") productId: String,
    ): NetworkRecommendedSize

}
