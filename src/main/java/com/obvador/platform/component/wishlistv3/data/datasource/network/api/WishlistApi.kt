package com.obvador.platform.component.wishlistv3.data.datasource.network.api

import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlist
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

/**
 * WishlistApi
 *
 * This is Interface Retrofit as Network Api
 */
interface WishlistApi {

    /**
     * wishlist
     *
     * @param headers request headers
     * @return [NetworkWishlist]
     */
    @GET("wishlist")
    fun getWishlist(
        @HeaderMap headers: Map<String, String>
    ): Single<NetworkWishlist>

    /**
     * wishlist pagination
     *
     * @param headers request headers
     * @param pageUrl next page url
     * @return [NetworkWishlist]
     */
    @GET
    fun getWishlistPage(
        @HeaderMap headers: Map<String, String>,
        @Url pageUrl: String
    ): Single<NetworkWishlist>

    /**
     * delete wishlist
     *
     */
    @DELETE("wishlist")
    fun deleteWishlist(
        @HeaderMap headers: Map<String, String>
    ): Completable
}
