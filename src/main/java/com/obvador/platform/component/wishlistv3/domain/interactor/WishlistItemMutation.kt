/*
 * Declares one operation on a single wishlist item keyed by a WishlistItemId, yielding empty
 * success or a PoqError.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface WishlistItemMutation {
    operator fun invoke(wishlistItemIds: WishlistItemId): Single<PoqResult<Unit, PoqError>>
}
