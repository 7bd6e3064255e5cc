package com.obvador.app.client.domain.repository

import com.obvador.platform.component.checkout.domain.repository.CartRepository as PlatformCartRepository

/**
 * The platform cart repository with the id of the cart kept on the device.
 */
interface CartRepository : PlatformCartRepository {

    suspend fun getCartId(): String?
}
