/*
 * Declares a use case that adds one wishlist item, yielding a PoqResult that is either empty
 * success or a PoqError.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface AddToWishlistSingle {

    /**
     * Add an item to the wishlist.
     */
    operator fun invoke(
        wishlistItemIds: WishlistItemId
    ): Single<PoqResult<Unit, PoqError>>

}
