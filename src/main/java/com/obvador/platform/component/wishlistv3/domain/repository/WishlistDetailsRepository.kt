package com.obvador.platform.component.wishlistv3.domain.repository

import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.component.wishlistv3.domain.model.DeleteWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.model.GetWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.model.Wishlist
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Unlike deleteWishlist, getWishlist returns a plain Wishlist with no Rx or PoqResult wrapper. It
 * runs on the caller's thread and gives no error value to check. deleteWishlist reports success or
 * failure through PoqResult instead.
 */
interface WishlistDetailsRepository {

    /**
     * Gets the wishlist of an authenticated user.
     *
     * @param authentication The authentication object containing user information.
     * @param getWishlistRequest The request argument for the wishlist.
     *
     * @return The current [Wishlist] object.
     *
     */
    fun getWishlist(
        authentication: Authentication,
        getWishlistRequest: GetWishlistRequest
    ): Wishlist

    /**
     * Deletes a wishlist.
     *
     * @param authentication The authentication object containing user information.
     * @param deleteWishlistRequest The request argument for the wishlist.
     *
     * @return A [Single] that emits a [PoqResult] object, indicating the success or failure of the
     * operation.
     *
     */
    fun deleteWishlist(
        authentication: Authentication,
        deleteWishlistRequest: DeleteWishlistRequest
    ): Single<PoqResult<Unit, PoqError>>
}
