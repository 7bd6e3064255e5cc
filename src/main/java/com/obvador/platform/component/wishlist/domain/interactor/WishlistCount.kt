package com.obvador.platform.component.wishlist.domain.interactor

import io.reactivex.Observable

/**
 * Observe the wishlist in order to get the counter
 *
 */
interface WishlistCount {

    /**
     * @return Observable of Int containing the number of items that are in the wishlist.
     */
    operator fun invoke(): Observable<Int>
}
