package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Clears the wishlist; its implementation also passes authentication info to the repository.
 */
interface MergeWishlist {
    /**
     * Clean the wishlist.
     *
     * @return Single of PoqResult
     */
    operator fun invoke(): Single<PoqResult<Unit, PoqError>>
}
