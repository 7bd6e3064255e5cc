/*
 * Wraps the Retrofit-backed WebCheckoutApi calls in PoqResult values using the injected
 * PoqResultWrapper. Each method passes the API's reactive type to the wrapper and then moves
 * subscription onto the RxJava io scheduler.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.webcheckout.data.datasource.network.api.WebCheckoutApi
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkCompleteOrderRequest
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckout
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Implementation of [WebCheckoutApiService]
 */
internal class WebCheckoutApiServiceImpl(
    private val webCheckoutApi: WebCheckoutApi,
    private val poqResultMapper: PoqResultWrapper<PoqError>
) : WebCheckoutApiService {

    override fun getWebCheckout(headersMap: Map<String, String>): Single<PoqResult<NetworkWebCheckout, PoqError>> {
        return poqResultMapper.wrap(webCheckoutApi.getWebCheckout(headersMap))
            .subscribeOn(Schedulers.io())
    }

    override fun completeWebCheckout(headersMap: Map<String, String>, networkCompleteOrderRequest: NetworkCompleteOrderRequest): Single<PoqResult<Unit, PoqError>> {
        // The Completable from the API carries no response body, so wrapCompletable turns its
        // completion into a PoqResult of Unit.
        return poqResultMapper.wrapCompletable(webCheckoutApi.completeWebCheckout(headersMap, networkCompleteOrderRequest))
            .subscribeOn(Schedulers.io())
    }
}
