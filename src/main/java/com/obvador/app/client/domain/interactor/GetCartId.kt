/*
 * Returns the repository's cart id, or an empty string when it is null.
 */
package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.repository.CartRepository

class GetCartId(
    private val cartRepository: CartRepository
) {
    suspend operator fun invoke(): String = cartRepository.getCartId().orEmpty()
}
