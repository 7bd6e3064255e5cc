/*
 * Declares a stream of the wishlist item count. Callers that pass nothing get a request built with
 * a null argument.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.component.wishlistv3.domain.model.ObserveWishlistItemCountRequest
import io.reactivex.Observable

interface ObserveWishlistItemCount {

    /**
     * Observe the count of items in the wishlist.
     */
    operator fun invoke(
        observeWishlistItemCountRequest: ObserveWishlistItemCountRequest = ObserveWishlistItemCountRequest(null)
    ): Observable<Int>

}
