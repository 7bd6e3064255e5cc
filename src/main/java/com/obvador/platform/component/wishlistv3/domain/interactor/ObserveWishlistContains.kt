package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import io.reactivex.Observable

/**
 * The id may be product, listing or variant level, matching the WishlistItemId subtypes.
 */
interface ObserveWishlistContains {
    /**
     * Observe if the wishlist contains a certain item identified by the parameter.
     */
    operator fun invoke(wishlistItemIds: WishlistItemId): Observable<Boolean>

}
