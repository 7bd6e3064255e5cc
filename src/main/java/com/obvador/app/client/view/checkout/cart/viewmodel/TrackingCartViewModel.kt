/*
 * Wraps another cart item view model and forwards its members, adding analytics and refresh
 * signalling on top. Removal by cart id first reports the item's product, price and the current
 * country's currency, then removes it from the cart store. Single-argument removal only fires a
 * one-shot refresh event. Eligibility is read from the current item's custom data.
 */
package com.obvador.app.client.view.checkout.cart.viewmodel

import com.obvador.app.client.domain.checkout.analytics.CheckoutAnalytics
import com.obvador.app.client.domain.model.VirtualFlag
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.store.CartStore
import com.obvador.platform.view.checkout.cart.viewmodel.CartItemViewModel

internal class TrackingCartViewModel(
        private val delegate: CartItemViewModel,
        private val cartTracker: CheckoutAnalytics,
        private val getCurrentCountryConfig: GetCountryConfig,
        private val cartStore: CartStore) : CartViewModel, CartItemViewModel by delegate {

    override val refreshEvent: SingleEventLiveData<Unit> = SingleEventLiveData()

    override fun updateQuantity(cartItem: CartEntry.CartItem) {
        delegate.updateQuantity(cartItem)
    }

    // Only signals the view; the item is not removed here.
    override fun removeItem(cartItem: CartEntry.CartItem) {
        refreshEvent.value = Unit
    }

    override fun removeItem(cartId: String, cartItem: CartEntry.CartItem) {
        // Tracking runs before the store removal, and the currency comes from a fresh country
        // config lookup on every call.
        cartTracker.trackRemoveFromCart(cartId, cartItem.variantId, CartTrackerDto(
                productId = cartItem.productId,
                productClientId = cartItem.listingId,
                productName = cartItem.title,
                price = cartItem.price.priceToPay,
                currency = getCurrentCountryConfig.invoke().currencyCode))
        cartStore.removeItem(cartItem.id)
    }

    /**
     * False when there is no current item or its custom data is not a VirtualFlag.
     */
    override val isItemEligible: Boolean
        get() = (cartItem.value?.customData as? VirtualFlag)?.isEligible
                ?: false

}
