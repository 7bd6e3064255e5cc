/*
 * Refreshes wishlist item ids when the user logs in and clears wishlist items when they log out,
 * emitting Unit once per distinct login state. The last seen state lives in a field shared by
 * every subscription.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.user.domain.interactor.ObserveUserLoggedIn
import io.reactivex.Observable

internal class ObserveWishlistLoginState(
    private val observeIsUserLoggedIn: ObserveUserLoggedIn,
    private val refreshWishlistItemsIds: RefreshWishlistItemsIds,
    private val deleteWishlistItemsIds: ClearWishlistItems
) : ObserveLoginRefresh {

    /**
     * Starts as null, so the first value counts as neither login nor logout and only records the
     * state.
     */
    private var lastLoggedIn: Boolean? = null

    private fun isLoggingIn(isUserLoggedIn: Boolean) = lastLoggedIn == false && isUserLoggedIn
    private fun isLoggingOut(isUserLoggedIn: Boolean) = lastLoggedIn == true && !isUserLoggedIn

    override fun invoke(): Observable<Unit> {
        return observeIsUserLoggedIn()
            .distinctUntilChanged()
            .flatMap { isUserLoggedIn ->
                (when {
                    isLoggingIn(isUserLoggedIn) -> refreshWishlistItemsIds().toObservable().map { }
                    isLoggingOut(isUserLoggedIn) -> deleteWishlistItemsIds().toObservable().map { }
                    else -> Observable.just(Unit)
                }).also { lastLoggedIn = isUserLoggedIn }
            }
    }
}
