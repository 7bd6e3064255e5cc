/*
 * Implements WishlistLocalStorage on top of the Room DAO. Each method forwards to the matching DAO
 * call and adds subscribeOn(Schedulers.io()), so the database work starts on the IO scheduler when
 * subscribed and not on the subscriber's thread. The class holds no state of its own; the DAO and
 * its table are the only shared data. Because the returned Completable and Observable values are
 * lazy, a caller must subscribe for any read or write to happen.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.local.localstorage

import com.obvador.platform.component.wishlistv3.data.datasource.local.dao.WishlistItemIdsDao
import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.ObserveWishlistItemCountRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RoomWishlistLocalStorage(
    private val roomWishlistItemIdsDao: WishlistItemIdsDao
) : WishlistLocalStorage {

    /**
     * The return type is inferred from the DAO, so it stays Observable<List<LocalWishlistItemIds>>
     * and re-emits whenever the table changes.
     */
    override fun getItemIds(appIdentifier: String) =
        roomWishlistItemIdsDao.getItemIds(appIdentifier).subscribeOn(Schedulers.io())

    override fun insertItems(localWishlistItemIdsList: List<LocalWishlistItemIds>): Completable =
        roomWishlistItemIdsDao.insertItems(localWishlistItemIdsList).subscribeOn(Schedulers.io())

    override fun deleteItems(localWishlistItemIdsList: List<LocalWishlistItemIds>): Completable =
        roomWishlistItemIdsDao.deleteItems(localWishlistItemIdsList).subscribeOn(Schedulers.io())

    override fun deleteAll(appIdentifier: String): Completable =
        roomWishlistItemIdsDao.deleteAll(appIdentifier).subscribeOn(Schedulers.io())

    /**
     * The count comes only from the DAO query for appIdentifier. The request argument is not
     * passed to the DAO.
     */
    override fun getItemCount(
        appIdentifier: String,
        observeWishlistItemCountRequest: ObserveWishlistItemCountRequest
    ): Observable<Int> =
        roomWishlistItemIdsDao.getItemCount(appIdentifier).subscribeOn(Schedulers.io())

    /**
     * The row is unpacked into its id and appIdentifier, so the membership check matches on both
     * fields. The other fields of the row play no part in the check.
     */
    override fun containsItem(localWishlistItemIds: LocalWishlistItemIds): Observable<Boolean> =
        roomWishlistItemIdsDao.containsItem(
            id = localWishlistItemIds.id,
            appIdentifier = localWishlistItemIds.appIdentifier
        ).subscribeOn(Schedulers.io())
}
