/*
 * Wraps the purchase and signup tracking calls so that each one yields a Single of PoqResult
 * instead of a bare Completable, subscribed on the RxJava IO scheduler.
 */
package com.obvador.app.client.data.network.apiservices

import com.obvador.app.client.data.model.NetworkDynamicYieldPurchaseRequest
import com.obvador.app.client.data.network.api.DynamicYieldApi
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class DynamicYieldApiService constructor(
    private val dynamicYieldApi: DynamicYieldApi,
    private val poqResultMapper: PoqResultWrapper<PoqError>,
) {

    fun trackPurchase(
        headers: Map<String, String>,
        request: NetworkDynamicYieldPurchaseRequest,
    ): Single<PoqResult<Unit, PoqError>> {
        // subscribeOn moves the subscription, and with it the network request, onto the IO
        // scheduler, which keeps the work off the caller's thread.
        return poqResultMapper.wrapCompletable(dynamicYieldApi.trackPurchaseEvent(headers, request))
            .subscribeOn(Schedulers.io())
    }

    fun trackSignup(
        headers: Map<String, String>,
    ): Single<PoqResult<Unit, PoqError>> {
        // Signup sends only headers and no body.
        return poqResultMapper.wrapCompletable(dynamicYieldApi.trackSignupEvent(headers))
            .subscribeOn(Schedulers.io())
    }
}
