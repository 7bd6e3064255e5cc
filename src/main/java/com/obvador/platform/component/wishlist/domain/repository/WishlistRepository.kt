/*
 * Declares the wishlist operations a repository offers. The operations that take an Authentication
 * each return a Single holding a PoqResult, which carries either a value (Unit, or the list of
 * WishlistItem) or a PoqError. isInWishlist and getWishlistItemCount take no authentication and
 * return Observable streams.
 */
package com.obvador.platform.component.wishlist.domain.repository

import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Observable
import io.reactivex.Single

interface WishlistRepository {

    fun syncWishlist(authentication: Authentication): Single<PoqResult<Unit, PoqError>>

    fun addItem(authentication: Authentication, productId: String, listingId: String): Single<PoqResult<Unit, PoqError>>

    fun clearWishlist(authentication: Authentication): Single<PoqResult<Unit, PoqError>>

    fun getWishlistItems(authentication: Authentication): Single<PoqResult<List<WishlistItem>, PoqError>>

    /**
     * This returns a stream rather than a single result, so a caller can keep observing whether
     * the listing is in the wishlist.
     */
    fun isInWishlist(listingId: String): Observable<Boolean>

    fun clearLocalWishlist(): Single<PoqResult<Unit, PoqError>>

    fun removeItem(authentication: Authentication, productId: String, listingId: String): Single<PoqResult<Unit, PoqError>>

    fun getWishlistItemCount(): Observable<Int>
}
