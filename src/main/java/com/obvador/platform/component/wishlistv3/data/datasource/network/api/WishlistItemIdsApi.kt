/*
 * Retrofit endpoints for reading, adding and removing wishlist entries by id, each taking headers
 * supplied by the caller.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.api

import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * WishlistItemIdsApi Interface for the API
 */
interface WishlistItemIdsApi {

    @GET("wishlist/item-ids")
    fun getWishlistItemsIds(
        @HeaderMap headers: Map<String, String>
    ): Single<List<NetworkWishlistItemIds>>

    /**
     * Adds every entry in the body list in one request.
     */
    @POST("wishlist/items")
    fun addToWishlistList(
        @HeaderMap headers: Map<String, String>,
        @Body networkWishlistItemIdsList: List<NetworkWishlistItemIds>
    ): Completable

    @HTTP(method = "DELETE", path = "wishlist/items", hasBody = true)
    fun removeFromWishlistList(
        @HeaderMap headers: Map<String, String>,
        @Body networkWishlistItemIdsList: List<NetworkWishlistItemIds>
    ): Completable
}
