package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * A change is emitted only after a successful result. A failed result is returned without emitting
 * a change.
 */
interface AddToWishlistListWithRefresh {

    /**
     * Trigger a operation on a list of item ids of the wishlist. If it succeeds
     * also emits a wishlist change.
     */
    operator fun invoke(
        wishlistItemIds: List<WishlistItemId>
    ): Single<PoqResult<Unit, PoqError>>

}
