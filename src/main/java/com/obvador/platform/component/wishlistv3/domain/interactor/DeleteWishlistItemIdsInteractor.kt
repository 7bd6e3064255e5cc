/*
 * Clears the cached wishlist item ids for the current user through the items repository;
 * DeleteWishlistInteractor chains it after deleting a wishlist.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

internal class DeleteWishlistItemIdsInteractor(
        private val getAuthentication: GetAuthenticationInfo,
        private val wishlistItemsRepository: WishlistRepository
) : ClearWishlistItems {

    /**
     * Authentication is read eagerly when invoke is called.
     */
    override operator fun invoke(): Single<PoqResult<Unit, PoqError>> = wishlistItemsRepository.clearWishlistCache(getAuthentication())
}
