/*
 * Declares the Retrofit endpoints for reading and posting product reviews. The first page is
 * requested on the relative "reviews" path with query parameters, and later pages by a URL passed
 * in by the caller. The two read calls return RxJava Singles, while posting a review is a suspend
 * function, so callers use both styles.
 */
package com.obvador.platform.component.product.reviewdetail.data.datasource.network.api

import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkAddReview
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkReviewDetailList
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit API to get and add reviews
 */
interface ReviewDetailApi {

    /**
     * The relative path resolves against the Retrofit base URL, and each map entry becomes one
     * query parameter.
     */
    @GET("reviews")
    fun getInitialReviewList(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): Single<NetworkReviewDetailList>

    @GET
    fun getReviewList(
        @HeaderMap headers: Map<String, String>,
        @Url pageUrl: String
    ): Single<NetworkReviewDetailList>

    /**
     * Declares no return value, so a failed request shows up only as an exception from the suspend
     * call.
     */
    @POST("reviews")
    suspend fun addReview(
        @HeaderMap headers: Map<String, String>,
        @Body networkAddReview: NetworkAddReview
    )
}
