/*
 * Declares a use case that adds several wishlist items in one call, yielding a PoqResult of empty
 * success or a PoqError.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface AddToWishlistList {

    /**
     * Add a list of items to the wishlist.
     */
    operator fun invoke(
        wishlistItemIdsList: List<WishlistItemId>
    ): Single<PoqResult<Unit, PoqError>>

}
