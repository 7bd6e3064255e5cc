package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Retrieves the wishlist items
 *
 */
interface GetWishlistItems {

    /**
     * Retrieves the wishlist items
     *
     * @return Single of PoqResult containing the list of products saved in wishlist or a PoqError
     */
    operator fun invoke(): Single<PoqResult<List<WishlistItem>, PoqError>>
}
