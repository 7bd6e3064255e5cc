package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Sync wishlist items
 *
 */
interface SyncWishlist {

    /**
     * Sync local wishlist items.
     *
     * @return Single of PoqResult
     */
    operator fun invoke(): Single<PoqResult<Unit, PoqError>>
}
