package com.obvador.platform.view.storeavailability

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The stock of a variant in each store.
 */
interface StoreStockApi {

    @GET("stores/stock")
    fun getStoreStock(@Query("variantId") variantId: String): Single<List<NetworkStoreStock>>
}
