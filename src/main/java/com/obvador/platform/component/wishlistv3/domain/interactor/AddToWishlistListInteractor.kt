/*
 * Adds a batch of items through the wishlist repository using the current authentication, then
 * tells change observers when the add succeeds.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthentication
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class AddToWishlistListInteractor(
    private val getAuthentication: GetAuthentication,
    private val wishlistItemsRepository: WishlistRepository,
    private val observeWishlistHasChanged: WishlistChangeObserver
) : AddToWishlistList {

    override fun invoke(wishlistItemIdsList: List<WishlistItemId>): Single<PoqResult<Unit, PoqError>> {
        // Authentication is read as soon as invoke runs, before anyone subscribes. A failed
        // PoqResult still arrives through onSuccess, so the type check stops failures from
        // emitting a change. A Single error skips doOnSuccess entirely.
        return wishlistItemsRepository.addItems(getAuthentication(), wishlistItemIdsList)
            .doOnSuccess { result ->
                if (result is PoqResult.Success) {
                    observeWishlistHasChanged.emitChange()
                }
            }
    }

}
