package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.wishlist.domain.repository.WishlistRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Sync wishlist items.
 *
 * @param getAuthentication [GetAuthenticationInfo] interactor to get authentication info.
 * @param wishlistRepository [WishlistRepository] to sync wishlist items.
 */
class SyncWishlistInteractor(
    private val getAuthentication: GetAuthenticationInfo,
    private val wishlistRepository: WishlistRepository,
) : SyncWishlist {

    /**
     * Authentication info is read when invoke runs, not when the Single is subscribed. If that
     * info may change in between, call invoke close to subscribing.
     */
    override fun invoke(): Single<PoqResult<Unit, PoqError>> {
        return wishlistRepository.syncWishlist(getAuthentication.invoke())
    }
}
