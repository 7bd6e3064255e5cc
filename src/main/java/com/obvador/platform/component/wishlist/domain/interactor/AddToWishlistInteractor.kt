package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.wishlist.domain.repository.WishlistRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Add product and listing on wishlist.
 *
 * @param getAuthentication [GetAuthenticationInfo] interactor to get authentication info.
 * @param wishlistRepository [WishlistRepository] to persist or manage wishlist items.
 */
class AddToWishlistInteractor(
    private val getAuthentication: GetAuthenticationInfo,
    private val wishlistRepository: WishlistRepository,
) : AddToWishlist {

    /**
     * Authentication info is read once, when add is called, not on subscription. The repository's
     * Single is returned as is, with no extra mapping or error handling.
     */
    override fun add(productId: String, listingId: String): Single<PoqResult<Unit, PoqError>> {
        return wishlistRepository.addItem(
            getAuthentication.invoke(),
            productId,
            listingId
        )
    }
}
