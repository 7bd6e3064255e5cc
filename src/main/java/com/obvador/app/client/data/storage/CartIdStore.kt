package com.obvador.app.client.data.storage

/**
 * Keeps the id of the user's cart on the device.
 */
interface CartIdStore {

    suspend fun getCartId(): String?

    suspend fun saveCartId(cartId: String)
}
