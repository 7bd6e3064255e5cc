package com.obvador.platform.component.wishlistv3.data.datasource.local.dao

import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Reads, counts and deleteAll are scoped by appIdentifier, while insert and delete take whole rows
 * that carry their own appIdentifier.
 */
interface WishlistItemIdsDao {

    fun getItemIds(appIdentifier: String): Observable<List<LocalWishlistItemIds>>

    fun insertItems(itemList: List<LocalWishlistItemIds>): Completable

    fun deleteItems(itemList: List<LocalWishlistItemIds>): Completable

    fun deleteAll(appIdentifier: String): Completable

    fun containsItem(id: String, appIdentifier: String): Observable<Boolean>

    fun getItemCount(appIdentifier: String): Observable<Int>
}
