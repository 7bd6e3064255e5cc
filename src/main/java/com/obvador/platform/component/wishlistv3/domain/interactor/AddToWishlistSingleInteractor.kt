/*
 * Adds one item by wrapping it in a one-element list and delegating to the injected batch add,
 * whose behaviour then decides the result.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class AddToWishlistSingleInteractor(
    private val addToWishlistList: AddToWishlistList
) : AddToWishlistSingle {
    override fun invoke(wishlistItemIds: WishlistItemId): Single<PoqResult<Unit, PoqError>> {
        return addToWishlistList(listOf(wishlistItemIds))
    }
}
