package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Clears local storage only and takes no authentication info, unlike MergeWishlist.
 */
interface ClearWishlist {
    /**
     * Clean the wishlist in local storage.
     *
     * @return Single of PoqResult
     */
    operator fun invoke(): Single<PoqResult<Unit, PoqError>>
}
