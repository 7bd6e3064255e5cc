/*
 * Implements the local wishlist source on top of the Room database and exposes each DAO call as an
 * RxJava type. One-shot reads and writes wrap the blocking DAO methods and run on the IO scheduler
 * once subscribed. The listing and count streams come straight from Room and emit again whenever
 * the table changes.
 */
package com.obvador.platform.component.wishlist.data.datasource.local.room

import com.obvador.platform.component.wishlist.data.datasource.local.room.database.WishlistDatabase
import com.obvador.platform.component.wishlist.data.datasource.local.storage.WishlistLocalDataSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class RoomWishlistStorage(
    private val database: WishlistDatabase
) : WishlistLocalDataSource {

    /**
     * Nothing runs until subscription, and database errors reach subscribers through onError.
     */
    override fun getItems(): Single<List<RoomWishlistItem>> {
        return Single
            .fromCallable { this.database.wishlistItemDao.getAll() }
            .subscribeOn(Schedulers.io())
    }

    override fun getItemsByListingId(listingId: String): Observable<List<RoomWishlistItem>> {
        return this.database.wishlistItemDao.observeByListingId(listingId)
    }

    override fun insertItems(items: List<RoomWishlistItem>): Completable {
        return Completable
            .fromCallable { this.database.wishlistItemDao.insertAll(items) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The DAO replaces on conflict, so inserting an item with an existing listingId overwrites its
     * productId rather than failing.
     */
    override fun insertItem(item: RoomWishlistItem): Completable {
        return Completable
            .fromCallable { this.database.wishlistItemDao.insert(item) }
            .subscribeOn(Schedulers.io())
    }

    override fun removeItem(item: RoomWishlistItem): Completable {
        return Completable
            .fromCallable { this.database.wishlistItemDao.delete(item) }
            .subscribeOn(Schedulers.io())
    }

    override fun count(): Observable<Int> {
        return this.database.wishlistItemDao.observeCount()
    }

    override fun clear(): Completable {
        return Completable
            .fromCallable { this.database.wishlistItemDao.clear() }
            .subscribeOn(Schedulers.io())
    }
}
