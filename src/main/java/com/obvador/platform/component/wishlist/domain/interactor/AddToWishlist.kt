package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Add product and listing on wishlist.
 *
 */
interface AddToWishlist {

    /**
     * Add a product and listing to the wishlist
     *
     * @param productId unique identifier of the product.
     * @param listingId unique identifier of the listing.
     *
     * @return Single of PoqResult
     */
    fun add(productId: String, listingId: String): Single<PoqResult<Unit, PoqError>>
}
