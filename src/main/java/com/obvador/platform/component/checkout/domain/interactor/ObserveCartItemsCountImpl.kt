/*
 * Streams the cart item count, asking the repository again for each authentication value that
 * ObserveAuthenticationInfo emits.
 */
package com.obvador.platform.component.checkout.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.ObserveAuthenticationInfo
import com.obvador.platform.component.checkout.domain.repository.CartRepository
import io.reactivex.Observable

class ObserveCartItemsCountImpl(
    private val cartRepository: CartRepository,
    private val observeAuthentication: ObserveAuthenticationInfo
) : ObserveCartItemsCount {

    /**
     * switchMap drops the previous count stream whenever authentication changes, so counts for an
     * earlier authentication stop being emitted.
     */
    override fun invoke(): Observable<Int> = observeAuthentication().switchMap(cartRepository::getCartCount)
}
