package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.component.wishlist.domain.repository.WishlistRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Retrieves the wishlist items
 *
 * @param getAuthentication [GetAuthenticationInfo] interactor to get authentication info.
 * @param wishlistRepository [WishlistRepository] to persist or manage wishlist items.
 */
class GetWishlistItemsInteractor(
    private val getAuthentication: GetAuthenticationInfo,
    private val wishlistRepository: WishlistRepository,
) : GetWishlistItems {

    /**
     * Gives a one-shot Single. For live updates, use WishlistCount or IsInWishlist, which return
     * Observables. Authentication info is read at invoke time and passed straight to the
     * repository.
     */
    override operator fun invoke(): Single<PoqResult<List<WishlistItem>, PoqError>> {
        return wishlistRepository.getWishlistItems(getAuthentication.invoke())
    }
}
