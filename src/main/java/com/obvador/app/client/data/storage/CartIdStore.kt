package com.obvador.app.client.data.storage

import com.obvador.platform.component.checkout.data.datasource.cache.CartCacheDataSource

/**
 * Keeps the id of the user's cart on the device, beside the bag's item count.
 */
interface CartIdStore : CartCacheDataSource {

    suspend fun getCartId(): String?

    suspend fun saveCartId(cartId: String)
}
