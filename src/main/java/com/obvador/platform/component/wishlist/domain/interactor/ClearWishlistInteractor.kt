package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.platform.component.wishlist.domain.repository.WishlistRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Clears all the wishlist items in local storage
 *
 * @param wishlistRepository [WishlistRepository] to persist or manage wishlist items.
 */
class ClearWishlistInteractor(
    private val wishlistRepository: WishlistRepository,
) : ClearWishlist {

    /**
     * Takes no authentication info, because only the local wishlist is cleared. Repository errors
     * come back inside the PoqResult unchanged.
     */
    override operator fun invoke(): Single<PoqResult<Unit, PoqError>> {
        return wishlistRepository.clearLocalWishlist()
    }
}
