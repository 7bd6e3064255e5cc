package com.obvador.platform.component.wishlist.domain.interactor

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Add a platform product on wishlist.
 *
 */
interface AddPlatformProductToWishlist {

    /**
     * Add a platform product to the wishlist
     *
     * @param platformProductId unique identifier of the platform product.
     * @param clientProductId unique identifier of the client product.
     *
     * @return Single of PoqResult
     */
    fun add(platformProductId: String, clientProductId: String): Single<PoqResult<Unit, PoqError>>
}
