/*
 * Sends cart, add-to-cart and voucher operations to the cart API and keeps a shared cart count up
 * to date from the replies. Each call builds request headers from the given Authentication and
 * maps the domain request to a network model where there is one. The network reply is then mapped
 * into a domain PoqResult, and a successful result is used to refresh the count in CartCountStore.
 * observeCount and setCount go straight to that same store, so observers see changes from every
 * operation here.
 */
package com.obvador.platform.component.checkout.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.apiservice.CartApiService
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartResultMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddToCartRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddVoucherRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCart
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkDeleteVoucherRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkUpdateCart
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.component.checkout.domain.model.DeleteVoucherRequest
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.Observable

/** Network-backed cart repository implementation. */
internal class NetworkCartRepository(
    private val cartApiService: CartApiService,

    private val domainToNetworkUpdateCartMapper: Mapper<NetworkUpdateCart, List<UpdateCartItem>>,
    private val networkToDomainCartPoqResultMapper: Mapper<PoqResult<Cart, PoqError>, PoqResult<NetworkCart, PoqError>>,
    private val authenticationHeadersFactory: HeaderProvider,

    private val cartCountDelegate: CartCountStore,
    private val domainToNetworkAddToCartRequestMapper: Mapper<NetworkAddToCartRequest, AddToCartRequest>,
    private val networkToDomainAddToCartPoqResultMapper: NetworkCartResultMapper,

    private val domainToNetworkAddVoucherRequestMapper: Mapper<NetworkAddVoucherRequest, AddVoucherRequest>,
    private val domainToNetworkDeleteVoucherRequestMapper: Mapper<NetworkDeleteVoucherRequest, DeleteVoucherRequest>,
    private val networkToDomainVoucherResultMapper: Mapper<PoqResult<Cart, CheckoutError>, PoqResult<NetworkCart, CheckoutError>>,
) : CartRepositoryDelegate {

    /** @see CartRepositoryDelegate.observeCount */
    override fun observeCount(): Observable<Int> = cartCountDelegate.observeCount()

    /** @see CartRepositoryDelegate.getCart */
    override fun getCart(authentication: Authentication): Single<PoqResult<Cart, PoqError>> {
        // headers(authentication) is evaluated as an argument, so it runs as soon as getCart is
        // called, before anything subscribes to the Single. The count refresh runs only after the
        // network cart has been mapped to a domain result.
        return cartApiService.getCartDetails(headers(authentication))
            .map { networkToDomainCartPoqResultMapper.map(it) }
            .doOnSuccess(this::handleCartItemsCountUpdate)
    }

    /** @see CartRepositoryDelegate.updateCartItems */
    override fun updateCartItems(
        authentication: Authentication,
        updateCartItems: List<UpdateCartItem>,
    ): Single<PoqResult<Cart, PoqError>> {
        // The whole list of UpdateCartItem is mapped into one NetworkUpdateCart body, so every
        // change is sent in a single request.
        return cartApiService.updateCart(headers(authentication), domainToNetworkUpdateCartMapper.map(updateCartItems))
            .map { networkToDomainCartPoqResultMapper.map(it) }
            .doOnSuccess(this::handleCartItemsCountUpdate)
    }

    /** @see CartRepositoryDelegate.addToCart */
    override fun addToCart(
        authentication: Authentication,
        addToCartRequest: AddToCartRequest,
    ): Single<PoqResult<Cart, PoqError>> {
        // Add-to-cart replies go through NetworkCartResultMapper.mapCart rather than the generic
        // cart mapper, and the result is cast to the declared PoqResult<Cart, PoqError> type.
        return cartApiService.addToCart(headers(authentication), domainToNetworkAddToCartRequestMapper.map(addToCartRequest))
            .map { networkToDomainAddToCartPoqResultMapper.mapCart(it) as PoqResult<Cart, PoqError> }
            .doOnSuccess { result ->
                if (result is PoqResult.Success) {
                    // doOnSuccess fires for every mapped result, including ones that carry a
                    // failure, so only a PoqResult.Success changes the count.
                    val cart = result.value
                    // A successful add-to-cart reply may carry no cart, so the count is taken from
                    // the cart only when one is present.
                    if (cart != null) {
                        // With a cart present, the store works out the count from the returned
                        // cart instead of from the requested quantity.
                        cartCountDelegate.updateCountFromCart(cart = cart)
                    } else {
                        // Without a cart, the store is asked to increment by the quantity
                        // requested; for example, adding 2 units requests an increment of 2.
                        cartCountDelegate.incrementCount(addToCartRequest.quantity)
                    }
                }
            }
    }

    /** @see CartRepositoryDelegate.setCount */
    override fun setCount(count: Int) = cartCountDelegate.setCount(count)

    // region - Vouchers

    /** @see CartRepositoryDelegate.addVoucher */
    override fun addVoucher(
        authentication: Authentication,
        addVoucherRequest: AddVoucherRequest,
    ): Single<PoqResult<Cart, CheckoutError>> {
        // Unlike the other calls, this uses the voucher mapper, so a failed voucher add comes back
        // as a CheckoutError rather than a PoqError.
        return cartApiService.addVoucherToCart(headers(authentication), domainToNetworkAddVoucherRequestMapper.map(addVoucherRequest))
            .map { networkToDomainVoucherResultMapper.map(it) }
            .doOnSuccess(this::handleCartItemsCountUpdate)
    }

    /** @see CartRepositoryDelegate.deleteVoucher */
    override fun deleteVoucher(
        authentication: Authentication,
        deleteVoucherRequest: DeleteVoucherRequest,
    ): Single<PoqResult<Cart, PoqError>> {
        // Deleting a voucher reuses the generic cart mapper, so its failures are typed as
        // PoqError, unlike addVoucher.
        return cartApiService.deleteVoucherFromCart(headers(authentication), domainToNetworkDeleteVoucherRequestMapper.map(deleteVoucherRequest))
            .map { networkToDomainCartPoqResultMapper.map(it) }
            .doOnSuccess(this::handleCartItemsCountUpdate)
    }

    // endregion - Vouchers

    // region - Helpers

    private fun headers(authentication: Authentication): Map<String, String> =
        authenticationHeadersFactory.createHeaders(
            appId = authentication.countryConfig.appId.toString(),
            appIdentifier = authentication.countryConfig.appIdentifier,
            versionCode = authentication.countryConfig.versionCode,
            poqUserId = authentication.user.poqUserId,
            user = authentication.user,
            currencyCode = authentication.countryConfig.currencyCode,
            countryIsoCode = authentication.countryConfig.countryIsoCode,
            locale = authentication.countryConfig.locale
        )

    /** Handle the cart items count update */
    private fun handleCartItemsCountUpdate(result: PoqResult<Cart, *>) {
        // The star projection lets this helper serve both the PoqError and CheckoutError results,
        // because only the Cart value is read.
        if (result is PoqResult.Success) {
            // The success value is handed to the store as it is. Only addToCart has a fallback for
            // a reply with no cart.
            cartCountDelegate.updateCountFromCart(cart = result.value)
        }
    }

    // endregion - Helpers
}
