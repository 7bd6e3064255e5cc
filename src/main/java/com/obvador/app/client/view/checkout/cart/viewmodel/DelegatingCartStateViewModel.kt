/*
 * Cart state view model that hands most of its LiveData and both voucher calls to a delegate, but
 * runs cart refresh, item updates and moving a cart item to the wishlist itself. Each of these
 * runs an Rx Single from a use case, moves the result to the Android main thread, and writes into
 * the delegate's LiveData through asMutableLiveData. Successful cart results all go through
 * publishCart, which sets the shared cart2 state and sends the view-cart analytics. Item updates
 * also compare the previous cart2 with the new cart to send per-unit add and remove analytics. All
 * subscriptions are added to disposables.
 */
package com.obvador.app.client.view.checkout.cart.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.client.domain.checkout.analytics.CheckoutAnalytics
import com.obvador.app.client.quatato.QuatatoEvent
import com.obvador.app.client.utils.asMutableLiveData
import com.obvador.app.platform.data.analytics.AnalyticsEventSender
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.component.checkout.domain.interactor.GetCart
import com.obvador.platform.component.checkout.domain.interactor.UpdateCartItems
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.component.wishlist.domain.analytics.WishlistAnalytics
import com.obvador.platform.component.wishlist.domain.interactor.AddToWishlist
import com.obvador.platform.component.wishlistv3.domain.analytics.WishlistTracker
import com.obvador.platform.component.wishlistv3.domain.interactor.AddToWishlistSingle
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistComponentSettings
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistSettingsHolder
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.checkout.cart.mapper.CartItemMapper
import com.obvador.platform.view.checkout.cart.mapper.CartItemToWishlistMapper
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.viewmodel.CartStateViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlin.math.abs

class DelegatingCartStateViewModel(
    private val delegate: CartStateViewModel,
    private val getCart: GetCart,
    private val cartTracker: CheckoutAnalytics,
    private val updateCart: UpdateCartItems,
    private val analyticsWrapper: AnalyticsEventSender<List<QuatatoEvent>>,
    private val getCurrentCountryConfig: GetCountryConfig,
    private val addWishlistItem: AddToWishlist,
    private val cartItemToUpdateCartItemMapper: CartItemMapper,
    private val wishlistTracker: WishlistAnalytics,
    private val domainToUiCartItemMapper: Mapper<CartEntry.CartItem, CartItem>,
    private val addToWishlist: AddToWishlistSingle,
    private val cartItemToWishlistItemIdsMapper: CartItemToWishlistMapper,
    private val wishlistV3Tracker: WishlistTracker,
) : DisposableViewModel(), CartStateViewModel {
    /**
     * Sends one remove-from-cart event per unit, so an item with quantity 3 produces three
     * identical events and a quantity of 0 produces none; the cart id falls back to an empty
     * string when no cart is published.
     */
    private fun CartItem.trackEventsForCartRemoval() {
        repeat(quantity) {
            cartTracker.trackRemoveFromCart(
                cartId = cart2.asMutableLiveData()?.value?.cartId ?: "",
                variantId = variantId,
                cartTrackerDto = CartTrackerDto(
                    productId = productId,
                    productClientId = listingId,
                    productName = title,
                    price = price.priceToPay,
                    currency = getCurrentCountryConfig().currencyCode,
                ),
            )
        }
    }

    override val errorMessage: LiveData<String>
        get() = delegate.errorMessage

    override val isLoading: LiveData<Boolean>
        get() = delegate.isLoading

    override val refreshEvent: LiveData<Unit>
        get() = delegate.refreshEvent

    override fun applyVoucher(voucherCode: String, data: Any?) {
        delegate.applyVoucher(voucherCode, data)
    }

    /**
     * Sets isCheckoutEnabled to true before the request; handleGetCartResult sets it back to false
     * after either outcome.
     */
    override fun refreshCart() {
        isCheckoutEnabled.asMutableLiveData()?.value = true
        getCart()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> handleGetCartResult(result) }
            .addTo(disposables)
    }

    override val voucherResult: LiveData<PoqError>
        get() = delegate.voucherResult

    override val cart2: LiveData<Cart>
        get() = delegate.cart2

    override val removeResult: LiveData<PoqError>
        get() = delegate.removeResult

    override fun removeVoucher(appliedVoucher: CartEntry.AppliedVoucher, data: Any?) {
        delegate.removeVoucher(appliedVoucher, data)
    }

    /**
     * Sets isCartEmpty to true while the update is in flight; handleUpdateCartResult sets it to
     * false when the result arrives.
     */
    override fun updateCartItems(updateCartItemList: List<UpdateCartItem>) {
        isCartEmpty.asMutableLiveData()?.value = true
        updateCart.updateCartItems(updateCartItemList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> handleUpdateCartResult(result) }
            .addTo(disposables)
    }

    override val isCheckoutEnabled: LiveData<Boolean>
        get() = delegate.isCheckoutEnabled

    override val updateResult: LiveData<PoqError>
        get() = delegate.updateResult

    /**
     * Looks up the item by id in the cart currently held in cart2 and returns silently if there is
     * no cart or no match. Otherwise it sends per-unit removal analytics, sets isCartEmpty to true
     * and starts the wishlist flow, whose handler sets the flag back to false.
     */
    override fun removeVoucherCode(cartItemId: String) {
        val item = cart2.value?.cartItems?.find { it.id == cartItemId } ?: return
        item.trackEventsForCartRemoval()
        isCartEmpty.asMutableLiveData()?.value = true

        addCartItemToWishlist(item)
    }

    override val cartTotal: LiveData<CheckoutError>
        get() = delegate.cartTotal

    override val isVoucherEnabled: LiveData<Boolean>
        get() = delegate.isVoucherEnabled

    override val checkoutEvent: LiveData<Unit>
        get() = delegate.checkoutEvent

    override val isCartEmpty: LiveData<Boolean>
        get() = delegate.isCartEmpty

    /**
     * Success publishes the new cart and failure writes the error to voucherResult;
     * isCheckoutEnabled is set to false in both cases.
     */
    private fun handleGetCartResult(result: PoqResult<Cart, PoqError>) {
        when (result) {
            is PoqResult.Success -> {
                publishCart(result.value)
            }

            is PoqResult.Failure -> {
                postCartError(result)
            }
        }
        isCheckoutEnabled.asMutableLiveData()?.value = false
    }

    /**
     * Clears the in-flight flag first, so it resets whether the update succeeded or failed.
     */
    private fun handleUpdateCartResult(result: PoqResult<Cart, PoqError>) {
        isCartEmpty.asMutableLiveData()?.value = false

        when (result) {
            is PoqResult.Success -> {
                applyUpdateCartSuccess(result)
            }

            is PoqResult.Failure<PoqError> -> {
                postUpdateCartError(result)
            }
        }
    }

    /**
     * Handles the end of the wishlist flow. This is either the cart update's result or a wishlist
     * failure passed through resolveWishlistResult, and the latter goes to updateResult.
     */
    private fun handleUpdateCartResultAfterAddToWishlist(result: PoqResult<Cart, PoqError>) {
        isCartEmpty.asMutableLiveData()?.value = false

        when (result) {
            is PoqResult.Success -> {
                applyAddToWishlistSuccess(result)
            }

            is PoqResult.Failure<PoqError> -> {
                postWishlistError(result.error)
            }
        }
    }

    // Adds the item to the wishlist and, once that succeeds, updates the cart with it.
    private fun addCartItemToWishlist(itemInCart: CartItem) {
        // The wishlist settings choose between the v3 path and the older add call. In both paths
        // the tracking call runs before the add request is made, whatever the request's outcome.
        val addWishlistObservable = if ((WishlistSettingsHolder.settingsFactory() as WishlistComponentSettings).isWishlistV3Enabled) {
            val wishlistItem = cartItemToWishlistItemIdsMapper.toWishlistItem(
                itemInCart,
            )
            wishlistV3Tracker.addToWishlist(
                wishlistItem,
                itemInCart.title,
                itemInCart.price.priceToPay,
            )

            addToWishlist.invoke(wishlistItem)
        } else {
            trackAddToWishlist(itemInCart)
            addWishlistItem.add(itemInCart.productId, itemInCart.listingId)
        }
        // The cart update only runs after the wishlist add succeeds. A wishlist failure skips it
        // and reaches the handler unchanged.
        addWishlistObservable.flatMap { result -> resolveWishlistResult(result, itemInCart) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> handleUpdateCartResultAfterAddToWishlist(result) }
            .addTo(disposables)
    }

    /**
     * Fires checkoutEvent before publishing the cart returned by the update.
     */
    private fun applyAddToWishlistSuccess(result: PoqResult.Success<Cart>) {
        checkoutEvent.asMutableLiveData()?.value = Unit
        publishCart(result.value)
    }

    /**
     * The previous items must be read before publishCart replaces cart2. Otherwise both lists
     * would be the new cart and no quantity changes would be tracked.
     */
    private fun applyUpdateCartSuccess(result: PoqResult.Success<Cart>) {
        val previousItems = cart2.value?.cartItems.orEmpty()
        val updatedItems = result.value.cartItems
        syncCartItems(previousItems, updatedItems)
        publishCart(result.value)
    }

    private fun postCartError(result: PoqResult.Failure<PoqError>) {
        voucherResult.asMutableLiveData()?.value = result.error
    }

    /**
     * Assigning cart2 its own current value re-notifies observers, so views can redraw the cart as
     * it was before the failed update.
     */
    private fun postUpdateCartError(result: PoqResult.Failure<PoqError>) {
        voucherResult.asMutableLiveData()?.value = result.error
        cart2.asMutableLiveData()?.value = cart2.value
    }

    private fun postWishlistError(it: PoqError) {
        updateResult.asMutableLiveData()?.value = it
    }

    /**
     * isVoucherEnabled is true only for a non-empty cart, and isLoading is set to true when the
     * cart has no items. The view-cart event is sent on every publish.
     */
    private fun publishCart(cart: Cart) {
        cart2.asMutableLiveData()?.value = cart
        isVoucherEnabled.asMutableLiveData()?.value = cart.cartItems.isNotEmpty()
        isLoading.asMutableLiveData()?.value = cart.cartItems.isEmpty()

        cartTracker.trackViewCart(
            cartId = cart.cartId,
            total = cart.total.priceToPay.toString(),
            cartItemList = cart.cartItems,
        )
    }

    /**
     * Maps the domain item to its UI entry and then to an UpdateCartItem with the flag set to
     * true, and sends it as a one-element update.
     */
    private fun updateCartWithItem(item: CartItem): Single<PoqResult<Cart, PoqError>> {
        return updateCart.updateCartItems(
            listOf(
                cartItemToUpdateCartItemMapper.toDomainItem(
                    domainToUiCartItemMapper.map(item),
                    true,
                ),
            ),
        )
    }

    private fun trackQuantityChange(
        previousItem: CartItem,
        updatedItem: CartItem,
    ) {
        // Example: going from 2 to 5 sends 3 add events, going from 5 to 2 sends 3 remove events,
        // and equal quantities send nothing.
        val quantityDiff = abs(updatedItem.quantity - previousItem.quantity)

        when {
            updatedItem.quantity > previousItem.quantity -> {
                sendAddToBagEvent(updatedItem, quantityDiff)
            }

            updatedItem.quantity < previousItem.quantity -> {
                sendRemoveFromBagEvent(updatedItem, quantityDiff)
            }
        }
    }

    /**
     * Only items whose id appears in both lists are compared. An item that disappears from the
     * cart, or a new item, produces no quantity events here.
     */
    private fun syncCartItems(
        previousCartItems: List<CartItem>,
        updatedCartItems: List<CartItem>,
    ) {
        previousCartItems.forEach { previousItem ->
            updatedCartItems.find { it.id == previousItem.id }
                ?.let { updatedItem ->
                    trackQuantityChange(previousItem, updatedItem)
                }
        }
    }

    private fun trackAddToWishlist(item: CartItem) = wishlistTracker.addToWishlist(
        productName = item.title,
        productId = item.productId,
        externalId = item.listingId,
        listingId = item.listingId,
        price = item.price.priceToPay,
        currency = getCurrentCountryConfig().currencyCode,
    )

    private fun sendQuatatoEvents(
        quantity: Int,
        eventName: String,
        commonParams: Map<String, String>,
    ) {
        // Builds one event per unit, all sharing the same parameters, and sends them in a single
        // batch; a quantity of 0 sends an empty list.
        val events = List(quantity) { QuatatoEvent(eventName, commonParams) }
        analyticsWrapper.send(events)
    }

    private fun sendAddToBagEvent(
        item: CartItem,
        quantity: Int,
    ) {
        // cart2 still holds the pre-update cart at this point, so total and cartId describe the
        // previous cart. A missing total is written as the text "null" by toString.
        val total = cart2.value?.total?.priceToPay
        val cartId = cart2.value?.cartId.orEmpty()

        val commonParams = mapOf(
            "productTitle" to item.title,
            "productId" to item.productId,
            "externalId" to item.listingId,
            "sku" to item.variantId,
            "price" to item.price.priceToPay.toString(),
            "total" to total.toString(),
            "currency" to getCurrentCountryConfig().currencyCode,
            "cartId" to cartId,
        )

        sendQuatatoEvents(quantity, "/bag/add", commonParams)
    }

    private fun sendRemoveFromBagEvent(
        item: CartItem,
        quantity: Int,
    ) {
        // Remove events carry only product identifiers and the cart id, with no price, total or
        // currency.
        val cartId = cart2.value?.cartId.orEmpty()

        val commonParams = mapOf(
            "productTitle" to item.title,
            "productId" to item.productId,
            "externalId" to item.listingId,
            "sku" to item.variantId,
            "cartId" to cartId,
        )

        sendQuatatoEvents(quantity, "/bag/remove", commonParams)
    }

    /**
     * A Failure carries only its error, so it can be returned as the cart result type unchanged.
     * This lets the failure skip the cart update and still reach the same handler.
     */
    private fun resolveWishlistResult(
        result: PoqResult<Unit, PoqError>,
        cartItemToAddToWishlist: CartItem,
    ): Single<PoqResult<Cart, PoqError>> = when (result) {
        is PoqResult.Success -> updateCartWithItem(cartItemToAddToWishlist)
        is PoqResult.Failure -> Single.just(result)
    }
}
