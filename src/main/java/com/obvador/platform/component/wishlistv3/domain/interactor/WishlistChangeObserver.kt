package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.component.wishlistv3.domain.model.WishlistChange
import io.reactivex.Observable

/**
 * Add and remove interactors call emitChange only after a successful repository result.
 */
interface WishlistChangeObserver {

    /**
     * Observe changes of the wishlist.
     */
    operator fun invoke(): Observable<WishlistChange>

    /**
     * Emit a [WishlistChange] to the observers.
     * @param change change information.
     */
    fun emitChange(change: WishlistChange = WishlistChange(null))

}
