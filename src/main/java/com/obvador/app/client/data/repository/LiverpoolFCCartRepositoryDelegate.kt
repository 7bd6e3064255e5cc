/*
 * Wraps the platform cart repository delegate so that each successful cart fetch also saves the
 * cart's id locally, while all other interface members forward to the delegate unchanged.
 */
package com.obvador.app.client.data.repository

import com.obvador.app.client.data.storage.CartIdStore
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.component.checkout.data.repository.CartRepositoryDelegate
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

class LiverpoolFCCartRepositoryDelegate(
    private val delegate: CartRepositoryDelegate,
    private val cartLocalStorage: CartIdStore
) : CartRepositoryDelegate by delegate {

    override fun getCart(authentication: Authentication): Single<PoqResult<Cart, PoqError>> {
        return delegate.getCart(authentication).doOnSuccess(::handleCartDetailsResult)
    }

    private fun handleCartDetailsResult(result: PoqResult<Cart, PoqError>) {
        // runBlocking lets the suspending saveCartId run inside the Rx success callback, so the id
        // is stored before the Single's value reaches subscribers. Failure results store nothing.
        runBlocking {
            if (result is PoqResult.Success) {
                cartLocalStorage.saveCartId(result.value.cartId)
            }
        }
    }
}
