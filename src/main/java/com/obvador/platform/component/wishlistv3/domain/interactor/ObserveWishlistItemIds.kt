package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import io.reactivex.Observable

/**
 * Emits the full list of ids each time rather than a single id.
 */
interface ObserveWishlistItemIds {

    /**
     * Observe the list of item ids in the wishlist.
     */
    operator fun invoke(): Observable<List<WishlistItemId>>

}
