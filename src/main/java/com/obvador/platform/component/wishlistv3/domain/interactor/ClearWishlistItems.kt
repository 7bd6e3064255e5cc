/*
 * Declares a use case that clears the wishlist, yielding empty success or a PoqError.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface ClearWishlistItems {
    operator fun invoke(): Single<PoqResult<Unit, PoqError>>
}
