/*
 * Implements the interactor by delegating directly to SendKlevuProductOpenedEventRepository, which
 * builds the headers and performs the post. The attributes map and the resulting Single pass
 * through untouched.
 */
package com.obvador.app.client.product.list.domain.interactor

import com.obvador.app.client.product.list.data.network.repository.SendKlevuProductOpenedEventRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class SendKlevuProductOpenedEventInteractorImpl(
    private val sendKlevuProductOpenedEventRepository: SendKlevuProductOpenedEventRepository
) : SendKlevuProductOpenedEventInteractor {

    override fun send(klevuAttributes: Map<String, Any>): Single<PoqResult<Unit, PoqError>> {
        return sendKlevuProductOpenedEventRepository.sendKlevuProductOpenedEvent(klevuAttributes = klevuAttributes)
    }
}
