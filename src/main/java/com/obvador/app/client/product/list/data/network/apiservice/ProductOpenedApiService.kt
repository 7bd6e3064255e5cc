/*
 * Wraps ProductOpenedApi so a product-opened post yields a Single of PoqResult instead of a bare
 * Completable.
 */
package com.obvador.app.client.product.list.data.network.apiservice

import com.obvador.app.client.product.list.data.network.api.ProductOpenedApi
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ProductOpenedApiService(
    private val productOpenedApi: ProductOpenedApi,
    private val poqResultMapper: PoqResultWrapper<PoqError>
) {
    /**
     * Nothing is sent until the Single is subscribed; subscription runs on the IO scheduler, and
     * the mapper decides how success and errors become PoqResult values.
     */
    fun postProductOpened(
        headersMap: Map<String, String>,
        klevuAttributes: Map<String, Any>
    ): Single<PoqResult<Unit, PoqError>> =
        poqResultMapper.map(productOpenedApi.sendProductOpenedEvent(headersMap, klevuAttributes))
            .subscribeOn(Schedulers.io())
}
