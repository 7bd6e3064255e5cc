package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.wishlist.domain.repository.WishlistRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Add a platform product on wishlist.
 *
 * @param getAuthentication [GetAuthenticationInfo] interactor to get authentication info.
 * @param wishlistRepository [WishlistRepository] to persist or manage wishlist items.
 */
class AddPlatformProductToWishlistInteractor(
    private val getAuthentication: GetAuthenticationInfo,
    private val wishlistRepository: WishlistRepository,
) : AddPlatformProductToWishlist {

    override fun add(
        platformProductId: String,
        clientProductId: String
    ): Single<PoqResult<Unit, PoqError>> {
        return wishlistRepository.removeItem(
            getAuthentication.invoke(),
            platformProductId,
            clientProductId
        )
    }
}
