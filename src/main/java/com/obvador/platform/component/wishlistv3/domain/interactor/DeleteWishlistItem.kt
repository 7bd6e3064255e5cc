/*
 * Declares a use case that deletes one wishlist item described by a DeleteWishlistRequest,
 * yielding empty success or a PoqError.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.component.wishlistv3.domain.model.DeleteWishlistRequest
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface DeleteWishlistItem {

    /**
     * Delete an item from the wishlist.
     */
    operator fun invoke(
        deleteWishlistRequest: DeleteWishlistRequest
    ): Single<PoqResult<Unit, PoqError>>

}
