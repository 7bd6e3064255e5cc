package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.wishlist.domain.repository.WishlistRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Clears the wishlist items
 *
 * @param getAuthentication [GetAuthenticationInfo] interactor to get authentication info.
 * @param wishlistRepository [WishlistRepository] to persist or manage wishlist items.
 */
class MergeWishlistInteractor(
    private val getAuthentication: GetAuthenticationInfo,
    private val wishlistRepository: WishlistRepository,
) : MergeWishlist {

    /**
     * Clears the wishlist through the repository using authentication info read at invoke time,
     * whereas ClearWishlist only touches local storage.
     */
    override operator fun invoke(): Single<PoqResult<Unit, PoqError>> {
        return wishlistRepository.clearWishlist(getAuthentication.invoke())
    }
}
