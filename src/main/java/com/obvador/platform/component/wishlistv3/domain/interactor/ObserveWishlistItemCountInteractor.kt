/*
 * Streams the wishlist item count for the current user, passing the request unchanged to the items
 * repository.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.ObserveAuthenticationInfo
import com.obvador.platform.component.wishlistv3.domain.model.ObserveWishlistItemCountRequest
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistRepository
import io.reactivex.Observable

internal class ObserveWishlistItemCountInteractor(
        private val observeAuthentication: ObserveAuthenticationInfo,
        private val wishlistItemsRepository: WishlistRepository
) : ObserveWishlistItemCount {

    /**
     * Each authentication emission restarts observeItemCount through switchMap, so counts come
     * from the latest authentication; the stream completes only after the authentication stream
     * and the current inner stream both complete.
     */
    override fun invoke(observeWishlistItemCountRequest: ObserveWishlistItemCountRequest): Observable<Int> = observeAuthentication().switchMap { authentication ->
        wishlistItemsRepository.observeItemCount(
                authentication,
                observeWishlistItemCountRequest
        )
    }
}
