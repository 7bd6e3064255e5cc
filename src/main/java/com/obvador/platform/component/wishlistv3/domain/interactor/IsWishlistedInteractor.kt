/*
 * Reports whether the given item id is in the current user's wishlist, subscribing again to the
 * repository's containsItems stream whenever authentication info changes.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.ObserveAuthenticationInfo
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistRepository
import io.reactivex.Observable

internal class IsWishlistedInteractor(
        private val observeAuthentication: ObserveAuthenticationInfo,
        private val wishlistItemsRepository: WishlistRepository
) : ObserveWishlistContains {

    /**
     * A new authentication emission disposes the old containsItems stream, so results for a
     * previous user stop being forwarded.
     */
    override operator fun invoke(wishlistItemIds: WishlistItemId): Observable<Boolean> = observeAuthentication().switchMap { authentication ->
        wishlistItemsRepository.containsItems(
                authentication,
                wishlistItemIds
        )
    }
}
