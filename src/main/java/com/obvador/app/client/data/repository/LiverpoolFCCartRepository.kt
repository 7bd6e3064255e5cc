/*
 * Forwards the platform CartRepository interface to the wrapped delegate and answers getCartId by
 * reading the id saved in the local cart id store.
 */
package com.obvador.app.client.data.repository

import com.obvador.app.client.data.storage.CartIdStore
import com.obvador.app.client.domain.repository.CartRepository as ClientCartRepository
import com.obvador.platform.component.checkout.domain.repository.CartRepository

class LiverpoolFCCartRepository(
    private val delegate: CartRepository,
    private val cartLocalStorage: CartIdStore
) : CartRepository by delegate, ClientCartRepository {

    override suspend fun getCartId(): String? {
        return cartLocalStorage.getCartId()
    }
}
