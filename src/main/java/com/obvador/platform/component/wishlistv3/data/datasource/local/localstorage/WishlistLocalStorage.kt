/*
 * Contract for local storage of wishlist item id rows. It covers reading, inserting, deleting and
 * counting rows. Reads and counts are Observable streams that a caller can keep observing; writes
 * are Completable.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.local.localstorage

import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.ObserveWishlistItemCountRequest
import io.reactivex.Completable
import io.reactivex.Observable

interface WishlistLocalStorage {

    fun getItemIds(appIdentifier: String): Observable<List<LocalWishlistItemIds>>

    fun insertItems(localWishlistItemIdsList: List<LocalWishlistItemIds>): Completable

    fun deleteItems(localWishlistItemIdsList: List<LocalWishlistItemIds>): Completable

    fun deleteAll(appIdentifier: String): Completable

    /**
     * Gives the number of stored rows for an app identifier as a stream, along with a count
     * request object.
     */
    fun getItemCount(appIdentifier: String, observeWishlistItemCountRequest: ObserveWishlistItemCountRequest): Observable<Int>

    /**
     * Takes a whole row, but an implementation only needs the fields it uses to find a match.
     */
    fun containsItem(localWishlistItemIds: LocalWishlistItemIds): Observable<Boolean>
}
