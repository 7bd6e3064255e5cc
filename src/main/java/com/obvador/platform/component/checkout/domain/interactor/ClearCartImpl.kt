/*
 * On invoke, calls removeCartItem(0) on the cart repository; callers get back no result or error.
 */
package com.obvador.platform.component.checkout.domain.interactor

import com.obvador.platform.component.checkout.domain.repository.CartRepository

class ClearCartImpl(private val cartRepository: CartRepository) : ClearCart {
    override operator fun invoke() {
        cartRepository.removeCartItem(0)
    }
}
