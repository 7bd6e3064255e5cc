package com.obvador.platform.component.wishlistv3.domain.repository

import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.component.wishlistv3.domain.model.ObserveWishlistItemCountRequest
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Reads return an Observable that emits again as the stored ids change. Writes return a Single carrying PoqResult, so a failed add, remove or clear arrives as a
 * PoqError value the caller has to check. addItems and removeItems take a whole list, and one
 * result covers the batch. Every call takes the current Authentication. clearWishlistCache is
 * separate from clearWishlist but has the same result shape. observeItemCount is the only method
 * that takes a request object besides authentication.
 */
interface WishlistRepository {

    /**
     * Gets all the wishlist item IDs.
     *
     * @param authentication The authentication object representing the current authentication
     * status.
     *
     * @return An [Observable] emitting the list of [WishlistItemId] objects.
     *
     */
    fun observeWishlistedItemIds(authentication: Authentication): Observable<List<WishlistItemId>>

    /**
     * Checks if a given [WishlistItemId] is contained within the current wishlist.
     *
     * @param authentication The authentication information for the current user.
     * @param wishlistItemIds The item IDs to check for containment.
     *
     * @return An [Observable] emitting a [Boolean] value indicating whether the items are contained.
     *
     */
    fun containsItems(
        authentication: Authentication,
        wishlistItemIds: WishlistItemId
    ): Observable<Boolean>

    /**
     * Adds a list of item IDs to the wishlist.
     *
     * @param authentication The authentication object representing the current authentication
     * status.
     * @param wishlistItemIdsList A list of [WishlistItemId] objects to be added.
     *
     * @return A [Single] emitting a [PoqResult] object containing a [Unit] object if the operation
     * is successful, or a [PoqError] if an error occurs.
     *
     */
    fun addItems(
        authentication: Authentication,
        wishlistItemIdsList: List<WishlistItemId>
    ): Single<PoqResult<Unit, PoqError>>

    /**
     * Removes a list of [WishlistItemId] objects from the wishlist.
     *
     * @param authentication The authentication object for the current user.
     * @param wishlistItemIdsList The list of item IDs to be removed.
     *
     * @return A [Single] emitting a [PoqResult] object containing a [Unit] object if the operation
     * is successful, or a [PoqError] if an error occurs.
     *
     */
    fun removeItems(
        authentication: Authentication,
        wishlistItemIdsList: List<WishlistItemId>
    ): Single<PoqResult<Unit, PoqError>>

    /**
     * Clears the entire wishlist.
     *
     * @param authentication The authentication object for the current user.
     *
     * @return A [Single] emitting a [PoqResult] object containing a [Unit] object if the operation
     * is successful, or a [PoqError] if an error occurs.
     *
     */
    fun clearWishlist(authentication: Authentication): Single<PoqResult<Unit, PoqError>>

    /**
     * Clears the entire wishlist cache.
     *
     * @param authentication The authentication object for the current user.
     *
     * @return A [Single] emitting a [PoqResult] object containing a [Unit] object if the operation
     * is successful, or a [PoqError] if an error occurs.
     *
     */
    fun clearWishlistCache(authentication: Authentication): Single<PoqResult<Unit, PoqError>>

    /**
     * Observes the number of items in the wishlist.
     *
     * @param authentication The authentication object containing user information.
     * @param observeWishlistItemCountRequest The request argument.
     *
     * @return An [Observable] emitting the item count as an [Int].
     *
     */
    fun observeItemCount(
        authentication: Authentication,
        observeWishlistItemCountRequest: ObserveWishlistItemCountRequest
    ): Observable<Int>

}
