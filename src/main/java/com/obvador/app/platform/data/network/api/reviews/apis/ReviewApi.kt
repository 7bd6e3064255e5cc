package com.obvador.app.platform.data.network.api.reviews.apis

import com.obvador.app.platform.data.network.api.reviews.models.NetworkReview
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Both path segments are ints. The Single emits the whole JSON array at once or signals an error.
 */
interface ReviewApi {

    /**
     * Get reviews for a product
     *
     * @param appId Identifier of the application
     * @param productId Identifier of the product
     * @return The Single with the list of reviews
     */
    @GET("ProductReviews/{appId}/{productId}")
    fun getReviews(@Path("appId") appId: Int, @Path("productId") productId: Int): Single<List<NetworkReview>>
}
