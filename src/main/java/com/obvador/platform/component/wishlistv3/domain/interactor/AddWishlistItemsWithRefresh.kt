/*
 * Sends the given item ids to the repository's removeItems with the current authentication, and
 * emits a wishlist change once that call succeeds.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthentication
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class AddWishlistItemsWithRefresh(
    private val getAuthentication: GetAuthentication,
    private val wishlistItemsRepository: WishlistRepository,
    private val observeWishlistHasChanged: WishlistChangeObserver
) : AddToWishlistListWithRefresh {

    override fun invoke(wishlistItemIds: List<WishlistItemId>): Single<PoqResult<Unit, PoqError>> {
        // Only a PoqResult.Success emits the change; a failure result or a Single error leaves
        // observers unnotified. Authentication is read when invoke runs.
        return wishlistItemsRepository.removeItems(getAuthentication(), wishlistItemIds).doOnSuccess { result ->
            if (result is PoqResult.Success) {
                observeWishlistHasChanged.emitChange()
            }
        }
    }
}
