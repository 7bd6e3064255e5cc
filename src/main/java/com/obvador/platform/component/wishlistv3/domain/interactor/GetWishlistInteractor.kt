/*
 * Streams the wishlist for whichever user is authenticated, fetching it again from the details
 * repository each time authentication info is emitted.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.ObserveAuthenticationInfo
import com.obvador.platform.component.wishlistv3.domain.model.GetWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.model.Wishlist
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistDetailsRepository
import io.reactivex.Observable

internal class GetWishlistInteractor(
        private val observeAuthentication: ObserveAuthenticationInfo,
        private val wishlistRepository: WishlistDetailsRepository
) : ObserveWishlist {

    /**
     * switchMap drops the previous inner stream, so each Wishlist matches the latest
     * authentication; getWishlist runs synchronously per emission and its value is wrapped as a
     * one-item Observable.
     */
    override operator fun invoke(getWishlistRequest: GetWishlistRequest): Observable<Wishlist> = observeAuthentication().switchMap { authentication ->
        Observable.just(wishlistRepository.getWishlist(
                authentication,
                getWishlistRequest
        ))
    }
}
