/*
 * Declares the app's cart analytics contract. It extends CartAnalytics and adds tracking for
 * add-to-cart, view-cart and remove-from-cart, with every event tied to a cart id.
 */
package com.obvador.app.client.domain.checkout.analytics

import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.CartItem

interface CheckoutAnalytics : CartAnalytics {
    fun trackAddToCart(cartId: String, addToCartRequest: AddToCartRequest, cartTrackerDto: CartTrackerDto)

    fun trackViewCart(cartId: String, total: String, cartItemList: List<CartItem>)

    fun trackRemoveFromCart(cartId: String, variantId: String, cartTrackerDto: CartTrackerDto)
}
