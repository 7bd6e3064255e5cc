package com.obvador.platform.component.wishlist.domain.interactor

import io.reactivex.Observable

/**
 * Check if a product is in wishlist
 *
 */
interface IsInWishlist {

    /**
     * @param listingId Unique identifier of the listing to check
     *
     * @return Observable of Boolean indicating if the listing is in wishlist or not
     */
    fun isInWishlist(listingId: String): Observable<Boolean>
}
