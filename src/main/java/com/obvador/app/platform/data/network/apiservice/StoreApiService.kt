/*
 * Declares store lookups by id, all stores, or postal code, each emitted once through a Single.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.domain.models.Store
import io.reactivex.Single

/**
 * The store api service
 */
interface StoreApiService {
    fun getStore(storeId: Int): Single<Store>
    fun getStores(): Single<List<Store>>
    fun getStoresByPostalCode(postalCode: String): Single<List<Store>>
}
