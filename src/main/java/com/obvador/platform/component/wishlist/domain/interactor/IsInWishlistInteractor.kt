package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.platform.component.wishlist.domain.repository.WishlistRepository
import io.reactivex.Observable

/**
 * Check if a product is in wishlist
 *
 * @param wishlistRepository [WishlistRepository] to persist or manage wishlist items.
 */
class IsInWishlistInteractor(
    private val wishlistRepository: WishlistRepository,
) : IsInWishlist {

    /**
     * Matches by listing id only, not product id. No authentication info goes to the repository.
     */
    override fun isInWishlist(listingId: String): Observable<Boolean> {
        return wishlistRepository.isInWishlist(listingId)
    }
}
