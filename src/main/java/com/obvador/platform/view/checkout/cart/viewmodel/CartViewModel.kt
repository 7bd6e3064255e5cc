/*
 * Runs the cart screen: it loads the cart, changes item quantities, adds and removes vouchers, and
 * moves a cart item to the wishlist, publishing each outcome through LiveData. Every public action
 * first raises a loading or progress flag, then subscribes to an Rx Single from an interactor and
 * stores the subscription in disposables. The matching handler clears the flag and sends a success
 * to publishCart or a failure to its own SingleEventLiveData. publishCart is the shared sink that
 * updates the cart, the voucher and empty-cart flags, and view tracking. Moving an item to the
 * wishlist chains the wishlist add and the cart update with flatMap.
 */
package com.obvador.platform.view.checkout.cart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import com.obvador.platform.component.checkout.domain.interactor.AddVoucher
import com.obvador.platform.component.checkout.domain.interactor.DeleteVoucher
import com.obvador.platform.component.checkout.domain.interactor.GetCart
import com.obvador.platform.component.checkout.domain.interactor.UpdateCartItems
import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.component.wishlist.domain.analytics.WishlistAnalytics
import com.obvador.platform.component.wishlist.domain.interactor.AddToWishlist
import com.obvador.platform.component.wishlistv3.domain.analytics.WishlistTracker
import com.obvador.platform.component.wishlistv3.domain.interactor.AddToWishlistSingle
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistSettingsHolder
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.checkout.cart.mapper.CartCodeFactory
import com.obvador.platform.view.checkout.cart.mapper.CartItemMapper
import com.obvador.platform.view.checkout.cart.mapper.CartItemToWishlistMapper
import com.obvador.platform.view.checkout.cart.mapper.VoucherMapper
import com.obvador.platform.view.checkout.cart.model.CartEntry
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

/**
 * ViewModel for Cart.
 */
class CartViewModel(
    private val getCart: GetCart,
    private val updateCart: UpdateCartItems,
    private val addWishlistItem: AddToWishlist,
    private val cartItemToUpdateCartItemMapper: CartItemMapper,
    private val cartTracker: CartAnalytics,
    private val wishlistTracker: WishlistAnalytics,
    private val getCurrentCountryConfig: GetCountryConfig,
    private val domainToUiCartItemMapper: Mapper<CartEntry.CartItem, CartItem>,
    private val addVoucherToCart: AddVoucher,
    private val voucherCodeToAddVoucherRequestMapper: CartCodeFactory,
    private val deleteVoucherFromCart: DeleteVoucher,
    private val appliedVoucherToDeleteVoucherRequestMapper: VoucherMapper,
    private val addToWishlist: AddToWishlistSingle,
    private val cartItemToWishlistItemIdsMapper: CartItemToWishlistMapper,
    private val wishlistV3Tracker: WishlistTracker
) : DisposableViewModel(), CartStateViewModel {

    /**
     * Set to true by refreshCart and back to false by handleGetCartResult; it is exposed as
     * isCheckoutEnabled.
     */
    private val cartLoadingState = MutableLiveData<Boolean>()
    /**
     * One flag shared by quantity updates, voucher changes and wishlist moves, so the first of
     * several overlapping operations to finish posts false.
     */
    private val progressState = MutableLiveData<Boolean>()
    private val voucherEnabledState = MutableLiveData<Boolean>()
    /**
     * Single source of the current cart, exposed as cart2; it is written only in publishCart and
     * applyCartErrorAndReload.
     */
    private val cartState = MutableLiveData<Cart>()
    private val cartCustomData = cartState.map { it.customData }

    /**
     * Posted only by publishCart, and always the opposite of voucherEnabledState.
     */
    private val isCartEmptyState = MutableLiveData<Boolean>()
    /**
     * Contains an error by a [PoqError] if the wishlist items update failed.
     */
    override val updateResult = SingleEventLiveData<PoqError>()

    /**
     * Publishes Unit when a cart item has been moved to the wishlist.
     */
    override val checkoutEvent = SingleEventLiveData<Unit>()

    /**
     * Contains an error by a [CheckoutError] if the voucher can't be added.
     */
    override val cartTotal = SingleEventLiveData<CheckoutError>()

    /**
     * Publishes Unit when a voucher has been added to the cart.
     */
    override val refreshEvent = SingleEventLiveData<Unit>()

    /**
     * Contains the current [Cart].
     */
    override val cart2 = cartState

    /**
     * Contains an error if the vouchers can't be removed.
     */
    override val removeResult = SingleEventLiveData<PoqError>()

    /**
     * Contains the code of the voucher that has been removed.
     */
    override val errorMessage = SingleEventLiveData<String>()

    /**
     * Contains true while a cart operation is in progress.
     */
    override val isLoading = progressState

    /**
     * Contains true if the cart has no items.
     */
    override val isCartEmpty = isCartEmptyState

    /**
     * Contains true while the cart is being fetched.
     */
    override val isCheckoutEnabled = cartLoadingState

    /**
     * Contains true if the Voucher can be added to the cart.
     */
    override val isVoucherEnabled = voucherEnabledState

    /**
     * Contains an error if the cart can't be loaded or updated.
     */
    override val voucherResult = SingleEventLiveData<PoqError>()

    override fun refreshCart() {
        cartLoadingState.postValue(true)

        // The flag is reset after either result, because handleGetCartResult posts false after its
        // when block.
        getCart.invoke()
            .subscribe(::handleGetCartResult)
            .addTo(disposables)
    }

    override fun removeVoucher(
        appliedVoucher: CartEntry.AppliedVoucher,
        context: Any?
    ) {
        progressState.postValue(true)
        // The voucher code is captured from the argument because the success handler posts and
        // tracks it and the returned Cart is not read for it.
        deleteVoucherFromCart.deleteVoucher(
            appliedVoucherToDeleteVoucherRequestMapper.toDomainModel(
                appliedVoucher,
                context
            )
        )
            .subscribe { result: PoqResult<Cart, PoqError> ->
                applyDeleteVoucherResult(result, appliedVoucher.code)
            }
            .addTo(disposables)
    }

    override fun updateCartItems(updateCartItemList: List<UpdateCartItem>) {
        progressState.postValue(true)

        // A failure posts the error on voucherResult and posts the current cart again, so
        // observers fall back to the last known cart.
        updateCart.updateCartItems(updateCartItemList)
            .subscribe(::handleUpdateCartResult)
            .addTo(disposables)

    }

    override fun applyVoucher(
        voucherCode: String,
        context: Any?
    ) {
        progressState.postValue(true)
        // The request is built once and captured, so tracking on success uses the same request
        // that was sent.
        val request = voucherCodeToAddVoucherRequestMapper.createCartCode(voucherCode, context)

        addVoucherToCart.addVoucher(request)
            .subscribe { result: PoqResult<Cart, CheckoutError> ->
                applyAddVoucherResult(result, request)
            }
            .addTo(disposables)
    }

    override fun removeVoucherCode(cartItemId: String) {
        // Uses the cart already loaded: if none is loaded or no item has this id, nothing happens
        // and progress is not raised; with duplicate ids the first match is taken.
        cart2.value?.cartItems?.firstOrNull { it.id == cartItemId }?.let { itemToRemove ->
            progressState.postValue(true)
            addCartItemToWishlist(itemToRemove)
        }
    }

    private fun addCartItemToWishlist(cartItemToAddToWishlist: CartItem) {

        // The settings flag is read on every call, and both branches produce a Single of
        // PoqResult<Unit, PoqError> for the chain below.
        val wishlistAddToWishlistCallBack = if (WishlistSettingsHolder.settingsFactory().isWishlistV3Enabled) {
            val wishlistItem = cartItemToWishlistItemIdsMapper.toWishlistItem(cartItemToAddToWishlist)
            // Tracking runs while the Single is being built, before subscription, so the add is
            // tracked even if it later fails.
            wishlistV3Tracker.addToWishlist(
                wishlistItem,
                cartItemToAddToWishlist.title,
                cartItemToAddToWishlist.price.priceToPay
            )
            addToWishlist.invoke(wishlistItem)
        } else {
            // The legacy path tracks with the currency code from the current country config.
            trackAddToWishlist(cartItemToAddToWishlist)
            addWishlistItem.add(
                cartItemToAddToWishlist.productId,
                cartItemToAddToWishlist.listingId
            )
        }

        // The item is removed from the cart only after the wishlist add succeeds; a wishlist
        // failure skips the cart update.
        wishlistAddToWishlistCallBack
            .flatMap { result ->
                updateCartOrPassThrough(
                    result,
                    cartItemToAddToWishlist
                )
            }
            .subscribe(::handleUpdateCartResultAfterAddToWishlist)
            .addTo(disposables)
    }

    private fun updateCartOrPassThrough(
        result: PoqResult<Unit, PoqError>,
        cartItemToAddToWishlist: CartItem
    ): Single<PoqResult<Cart, PoqError>> {
        // A Failure is wrapped in Single.just without calling the cart, so the cart stays as it
        // was and the wishlist error reaches handleUpdateCartResultAfterAddToWishlist.
        return when (result) {
            is PoqResult.Success -> updateCartWithItem(cartItemToAddToWishlist)
            is PoqResult.Failure -> Single.just(result)
        }
    }

    private fun postGenericError(error: PoqError) {
        // voucherResult also receives cart load failures and failed quantity updates, not only
        // voucher errors.
        voucherResult.postValue(error)
    }

    /**
     * Posts the given [CheckoutError] of a failed voucher addition.
     */
    private fun postVoucherError(
        error: CheckoutError
    ) {
        cartTotal.postValue(error)
    }

    private fun postWishlistError(error: PoqError) {
        // Receives failures from either step of a wishlist move, the wishlist add or the cart
        // update that follows it.
        updateResult.postValue(error)
    }

    private fun postDeleteVoucherError(
        error: PoqError
    ) {
        removeResult.postValue(error)
    }

    private fun handleGetCartResult(result: PoqResult<Cart, PoqError>) {
        when (result) {
            is PoqResult.Success -> publishCart(result.value)
            is PoqResult.Failure -> postGenericError(result.error)
        }
        cartLoadingState.postValue(false)
    }

    private fun handleUpdateCartResultAfterAddToWishlist(result: PoqResult<Cart, PoqError>) {
        when (result) {
            is PoqResult.Success -> {
                progressState.postValue(false)
                // checkoutEvent is posted before the new cart, marking that the move finished.
                checkoutEvent.postValue(Unit)
                publishCart(result.value)
            }
            is PoqResult.Failure -> {
                progressState.postValue(false)
                postWishlistError(result.error)
            }
        }
    }

    private fun handleUpdateCartResult(
        result: PoqResult<Cart, PoqError>
    ) {
        // Progress is cleared before branching; on success, trackCartTotal calls publishCart.
        progressState.postValue(false)
        when (result) {
            is PoqResult.Success -> trackCartTotal(result)
            is PoqResult.Failure -> {
                applyCartErrorAndReload(result.error)
            }
        }
    }

    private fun applyAddVoucherResult(
        result: PoqResult<Cart, CheckoutError>,
        voucherRequest: AddVoucherRequest
    ) {
        progressState.postValue(false)

        when (result) {
            is PoqResult.Success -> notifyVoucherAdded(result, voucherRequest)
            is PoqResult.Failure -> postVoucherError(result.error)
        }
    }

    private fun applyDeleteVoucherResult(
        result: PoqResult<Cart, PoqError>,
        voucherCode: String
    ) {
        progressState.postValue(false)
        when (result) {
            is PoqResult.Success -> notifyVoucherCodeApplied(result, voucherCode)
            is PoqResult.Failure -> postDeleteVoucherError(result.error)
        }
    }

    /**
     * Every successful load, update, voucher change or wishlist move ends here, so the cart and
     * its derived flags stay consistent.
     */
    private fun publishCart(updatedCart: Cart) {
        cart2.postValue(updatedCart)
        // An empty cart posts false here and true to isCartEmptyState below.
        isVoucherEnabledState(updatedCart)
        isCartEmptyState.postValue(updatedCart.cartItems.isEmpty())
        cartTracker.trackViewCart(updatedCart.cartItems)
    }

    private fun applyCartErrorAndReload(error: PoqError) {
        voucherResult.postValue(error)
        // Posts the cart that is already held so observers fire again and undo optimistic UI
        // changes; if no cart was ever loaded, this posts null.
        cart2.postValue(cart2.value)
    }

    private fun trackCartTotal(result: PoqResult.Success<Cart>) {
        // Counts units rather than lines: items with quantities 2 and 3 give 5.
        val totalAmount = result.value.cartItems.fold(0) { acc: Int, item ->
            acc + item.quantity
        }
        // The total is passed as text through a Float, so a priceToPay of 12.5 becomes "12.5".
        cartTracker.trackBagUpdate(totalAmount, result.value.total.priceToPay.toFloat().toString())
        publishCart(result.value)
    }

    private fun notifyVoucherCodeApplied(
        result: PoqResult.Success<Cart>,
        voucherCode: String
    ) {
        // errorMessage receives the code of the voucher that was just removed, not an error text.
        errorMessage.postValue(voucherCode)
        cartTracker.trackRemoveVoucher(voucherCode)
        publishCart(result.value)
    }

    private fun notifyVoucherAdded(
        result: PoqResult.Success<Cart>,
        voucherRequest: AddVoucherRequest
    ) {
        // Posted before publishCart, so refreshEvent fires before the cart observers.
        refreshEvent.postValue(Unit)
        cartTracker.trackApplyVoucher(voucherRequest)
        publishCart(result.value)
    }

    private fun isVoucherEnabledState(updatedCart: Cart) {
        voucherEnabledState.postValue(updatedCart.cartItems.isNotEmpty())
    }

    /**
     * Updates the cart with a request built from the [CartItem] using [cartItemToUpdateCartItemMapper].
     */
    private fun updateCartWithItem(cartItemToAddToWishlist: CartItem): Single<PoqResult<Cart, PoqError>> {
        // Sends a one-element list: the item is converted with domainToUiCartItemMapper, then
        // turned into an UpdateCartItem by cartItemToUpdateCartItemMapper with true as its second
        // argument, and the result goes through the same interactor as updateCartItems.
        return updateCart.updateCartItems(
            listOf(
                cartItemToUpdateCartItemMapper.toDomainItem(
                    domainToUiCartItemMapper.map(cartItemToAddToWishlist), true
                )
            )
        )
    }

    /**
     * Tracks add cart item to wishlist
     */
    private fun trackAddToWishlist(cartItemToAddToWishlist: CartItem) {
        // The currency code is read from the country config each time an add is tracked.
        wishlistTracker.addToWishlist(
            cartItemToAddToWishlist.title,
            cartItemToAddToWishlist.productId,
            cartItemToAddToWishlist.listingId,
            cartItemToAddToWishlist.listingId,
            cartItemToAddToWishlist.price.priceToPay,
            getCurrentCountryConfig.invoke().currencyCode
        )
    }

}
