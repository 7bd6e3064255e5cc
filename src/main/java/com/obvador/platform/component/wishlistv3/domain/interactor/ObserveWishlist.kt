/*
 * Declares a use case that streams Wishlist values for a GetWishlistRequest, so callers receive
 * successive wishlist states.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.component.wishlistv3.domain.model.GetWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.model.Wishlist
import io.reactivex.Observable

interface ObserveWishlist {
    /**
     * Observe the wishlist.
     */
    operator fun invoke(getWishlistRequest: GetWishlistRequest): Observable<Wishlist>

}
