/*
 * Streams the list of wishlisted item ids for whoever is authenticated, switching to a fresh
 * repository stream on each authentication change.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.ObserveAuthenticationInfo
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistRepository
import io.reactivex.Observable

internal class ObserveWishlistedItemIdsInteractor(
        private val observeAuthentication: ObserveAuthenticationInfo,
        private val wishlistItemsRepository: WishlistRepository
) : ObserveWishlistItemIds {

    /**
     * Ids for a previous authentication stop flowing once switchMap subscribes to the new one.
     */
    override operator fun invoke(): Observable<List<WishlistItemId>> = observeAuthentication().switchMap { authentication ->
        wishlistItemsRepository.observeWishlistedItemIds(authentication)
    }
}
