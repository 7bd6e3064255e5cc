package com.obvador.app.platform.data.storage

import io.reactivex.Observable

/**
 * Keeps the id of the user's favourite store on the device; Int.MIN_VALUE stands for none.
 */
interface FavouriteStoreProvider {

    fun observeFavouriteStoreId(): Observable<Int>

    fun setFavouriteStoreId(storeId: Int)

    fun getFavouriteIds(): Observable<Int> = observeFavouriteStoreId()

    fun addFavourite(storeId: Int) = setFavouriteStoreId(storeId)
}
