/*
 * Service-level contract for the cart, used in place of CartApi: it takes the same headers and
 * request models but emits each outcome as a PoqResult, so every result is typed with an error
 * type as well as a success type.
 */
package com.obvador.platform.component.checkout.data.datasource.network.apiservice

import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddToCartRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddVoucherRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCart
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkDeleteVoucherRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkUpdateCart
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

import io.reactivex.Single

internal interface CartApiService {
    fun getCartDetails(headersMap: Map<String, String>): Single<PoqResult<NetworkCart, PoqError>>

    fun addToCart(
        headersMap: Map<String, String>,
        networkAddToCartRequest: NetworkAddToCartRequest
    ): Single<PoqResult<NetworkCart, PoqError>>

    /**
     * The only call whose error type is CheckoutError rather than PoqError, so voucher failures
     * carry checkout-specific errors.
     */
    fun addVoucherToCart(
        headersMap: Map<String, String>,
        networkAddVoucherRequest: NetworkAddVoucherRequest
    ): Single<PoqResult<NetworkCart, CheckoutError>>

    /**
     * Takes a whole NetworkDeleteVoucherRequest, even though the API puts only a voucher id in the
     * path.
     */
    fun deleteVoucherFromCart(
        headersMap: Map<String, String>,
        networkDeleteVoucherRequest: NetworkDeleteVoucherRequest
    ): Single<PoqResult<NetworkCart, PoqError>>

    fun updateCart(
        headersMap: Map<String, String>,
        networkUpdateCart: NetworkUpdateCart
    ): Single<PoqResult<NetworkCart, PoqError>>
}
