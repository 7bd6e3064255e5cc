package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.platform.component.wishlist.domain.repository.WishlistRepository
import io.reactivex.Observable

/**
 * Observe the wishlist in order to get the counter
 *
 * @param wishlistRepository [WishlistRepository] to persist or manage wishlist items.
 */
class WishlistCountInteractor(
    private val wishlistRepository: WishlistRepository,
) : WishlistCount {

    /**
     * Returns an Observable, not a Single, so it can emit many times. No authentication info is
     * passed.
     */
    override operator fun invoke(): Observable<Int> {
        return wishlistRepository.getWishlistItemCount()
    }
}
