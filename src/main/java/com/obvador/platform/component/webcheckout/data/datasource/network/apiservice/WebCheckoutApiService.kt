package com.obvador.platform.component.webcheckout.data.datasource.network.apiservice

import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkCompleteOrderRequest
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckout
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * API service for checkout.
 */
interface WebCheckoutApiService {
    /**
     * @return a Single that receives a [PoqResult] with the NetworkWebCheckout
     */
    fun getWebCheckout(headersMap: Map<String, String>): Single<PoqResult<NetworkWebCheckout, PoqError>>

    /**
     * @return a Single that receives [PoqResult] on completion
     */
    fun completeWebCheckout(headersMap: Map<String, String>, networkCompleteOrderRequest: NetworkCompleteOrderRequest): Single<PoqResult<Unit, PoqError>>
}
