/*
 * Declares sending a product-opened event with Klevu attributes, reporting success or a PoqError
 * through a Single.
 */
package com.obvador.app.client.product.list.domain.interactor

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface SendKlevuProductOpenedEventInteractor {
    fun send(klevuAttributes: Map<String, Any>): Single<PoqResult<Unit, PoqError>>
}
