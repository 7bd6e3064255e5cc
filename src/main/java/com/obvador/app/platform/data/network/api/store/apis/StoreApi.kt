package com.obvador.app.platform.data.network.api.store.apis

import com.obvador.app.platform.data.network.api.store.models.NetworkStore

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A [StoreApi] interface is used to create the implementation of a REST client with Retrofit.
 */
interface StoreApi {

    /**
     * Fetches all the stores in the given App.
     *
     * @param appId is the identifier of the application
     * @return a [Single] with the list of [NetworkStore].
     */
    @GET("stores/{appId}")
    fun getStores(@Path("appId") appId: Int): Single<List<NetworkStore>>

    /**
     * Fetches the stores closest to the given postal code in the given App.
     *
     * @param appId is the identifier of the application.
     * @param postalCode is the postal code to search from.
     * @return a [Single] with the list of [NetworkStore] closest to the postal code.
     */
    @GET("stores/closest/{appId}")
    fun getStoresByZipCode(
            @Path("appId") appId: Int,
            @Query("postalcode") postalCode: String
    ): Single<List<NetworkStore>>

    /**
     * Fetches the detail of the given store in the given App.
     *
     * @param appId is the identifier of the application.
     * @param storeId is the identifier of the store.
     * @return a [Single] with the [NetworkStore].
     */
    @GET("stores/{appId}/{storeId}")
    fun getStoreDetails(
            @Path("appId") appId: Int,
            @Path("storeId") storeId: Int
    ): Single<NetworkStore>
}
