/*
 * Deletes a wishlist through the details repository, then clears the cached item ids, and notifies
 * change observers only when the combined result is a success.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.app.platform.domain.extension.flatMapResult
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.wishlistv3.domain.model.DeleteWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistDetailsRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

internal class DeleteWishlistInteractor(
        private val getAuthentication: GetAuthenticationInfo,
        private val wishlistRepository: WishlistDetailsRepository,
        private val observeWishlistHasChanged: WishlistChangeObserver,
        private val deleteWishlistItemsIds: ClearWishlistItems
) : DeleteWishlistItem {

    override operator fun invoke(deleteWishlistRequest: DeleteWishlistRequest): Single<PoqResult<Unit, PoqError>> = wishlistRepository.deleteWishlist(
            getAuthentication(),
            deleteWishlistRequest
    ).flatMapResult {
        // Chained after the delete, so the id clear never starts before the delete's Single emits.
        deleteWishlistItemsIds()
    }
            .doOnSuccess {
                // A failed PoqResult still arrives through doOnSuccess as a Single success, so
                // this check keeps observers from hearing of a change that did not happen.
                if (it is PoqResult.Success) {
                    observeWishlistHasChanged.emitChange()
                }
            }
}
