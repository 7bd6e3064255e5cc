/*
 * Declares a use case that reloads the wishlist item ids, yielding empty success or a PoqError.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface RefreshWishlistItemsIds {

    /**
     * Refresh the wishlist items ids.
     */
    operator fun invoke(): Single<PoqResult<Unit, PoqError>>

}
