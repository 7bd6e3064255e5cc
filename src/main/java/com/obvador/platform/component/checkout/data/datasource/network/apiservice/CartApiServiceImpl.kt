/*
 * Implements CartApiService by calling CartApi and passing each resulting Single through a
 * PoqResultWrapper, which yields a Single of PoqResult. One wrapper typed with PoqError serves
 * most calls, and a second typed with CheckoutError serves only voucher addition. Every method
 * ends with subscribeOn(Schedulers.io()), so the request is made on the IO scheduler when
 * subscribed.
 */
package com.obvador.platform.component.checkout.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.checkout.data.datasource.network.api.CartApi
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddToCartRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddVoucherRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCart
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkDeleteVoucherRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkUpdateCart
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class CartApiServiceImpl(
    private val cartApi: CartApi,
    private val poqResultMapper: PoqResultWrapper<PoqError>,
    private val networkResultToPoqResultAddVoucherToCartMapper: PoqResultWrapper<CheckoutError>
) : CartApiService {

    override fun getCartDetails(headersMap: Map<String, String>): Single<PoqResult<NetworkCart, PoqError>> =
        poqResultMapper.map(
            cartApi.getCartDetails(headersMap)
        ).subscribeOn(Schedulers.io())

    override fun addToCart(
        headersMap: Map<String, String>,
        networkAddToCartRequest: NetworkAddToCartRequest
    ): Single<PoqResult<NetworkCart, PoqError>> =
        poqResultMapper.map(
            cartApi.addToCart(headersMap, networkAddToCartRequest)
        ).subscribeOn(Schedulers.io())

    override fun addVoucherToCart(
        headersMap: Map<String, String>,
        networkAddVoucherRequest: NetworkAddVoucherRequest
    ): Single<PoqResult<NetworkCart, CheckoutError>> =
        networkResultToPoqResultAddVoucherToCartMapper.map(
            cartApi.addVoucherToCart(headersMap, networkAddVoucherRequest)
        ).subscribeOn(Schedulers.io())

    override fun deleteVoucherFromCart(
        headersMap: Map<String, String>,
        networkDeleteVoucherRequest: NetworkDeleteVoucherRequest
    ): Single<PoqResult<NetworkCart, PoqError>> =
        poqResultMapper.map(
            cartApi.deleteVoucherFromCart(headersMap, networkDeleteVoucherRequest.id)
        ).subscribeOn(Schedulers.io())

    override fun updateCart(
        headersMap: Map<String, String>,
        networkUpdateCart: NetworkUpdateCart
    ): Single<PoqResult<NetworkCart, PoqError>> =
        poqResultMapper.map(
            cartApi.updateCart(headersMap, networkUpdateCart)
        ).subscribeOn(Schedulers.io())
}
