/*
 * Clears the whole wishlist for the current user by passing authentication info to the
 * repository's clearWishlist call.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

internal class ClearWishlistInteractor(
        private val getAuthentication: GetAuthenticationInfo,
        private val wishlistItemsRepository: WishlistRepository
) : RefreshWishlistItemsIds {

    /**
     * Authentication is read when invoke is called, not when the returned Single is subscribed.
     */
    override operator fun invoke(): Single<PoqResult<Unit, PoqError>> = wishlistItemsRepository.clearWishlist(getAuthentication())
}
