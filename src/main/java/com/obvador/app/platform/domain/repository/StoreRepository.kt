/*
 * Declares store lookups, the favourite stores and adding a favourite, as Rx streams of Result.
 */
package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.models.Store
import io.reactivex.Observable

/**
 * The stores and the favourite store of the user.
 */
interface StoreRepository {

    fun getFavouriteStores(): Observable<Result<List<Store>>>

    fun getStore(storeId: Int): Observable<Result<Store>>

    /**
     * Despite the plural name, the Result holds at most one nullable Int.
     */
    fun getFavouriteStoreIds(): Observable<Result<Int?>>

    fun getStoresByPostalCode(postalCode: String): Observable<Result<List<Store>>>

    fun addFavouriteStore(storeId: Int): Observable<Result<Unit>>

    /**
     * Forwards to getFavouriteStores, so it yields the favourite stores.
     */
    fun getAllStores(): Observable<Result<List<Store>>> = getFavouriteStores()

    fun getStoreById(storeId: Int): Observable<Result<Store>> = getStore(storeId)

    fun getFavouriteStoreId(): Observable<Result<Int?>> = getFavouriteStoreIds()

    /**
     * Both setFavourite and selectStore forward to addFavouriteStore, so selecting a store adds it
     * as a favourite.
     */
    fun setFavourite(storeId: Int): Observable<Result<Unit>> = addFavouriteStore(storeId)

    fun selectStore(storeId: Int): Observable<Result<Unit>> = addFavouriteStore(storeId)
}
