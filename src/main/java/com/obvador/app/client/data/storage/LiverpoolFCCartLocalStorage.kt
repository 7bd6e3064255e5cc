package com.obvador.app.client.data.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.obvador.platform.component.checkout.data.datasource.cache.CartCacheDataSource
import kotlinx.coroutines.flow.first

/**
 * Extended from [CartCacheDataSource] in platform library, it caches the cart id
 * in a preferences [DataStore]
 *
 * @property delegate the default [CartCacheDataSource]
 * @property dataStore the preferences data store that keeps the cart id
 *
 */
internal class LiverpoolFCCartLocalStorage(
    private val delegate: CartCacheDataSource,
    private val dataStore: DataStore<Preferences>,
) : CartIdStore, CartCacheDataSource by delegate {

    /**
     * Renaming CART_ID_KEY would leave cart ids already stored under the old name unread.
     */
    private val cartIdKey = stringPreferencesKey(CART_ID_KEY)

    override suspend fun getCartId(): String? {
        // first() takes a single snapshot instead of observing; null when no cart id has been
        // saved.
        return dataStore.data.first()[cartIdKey]
    }

    override suspend fun saveCartId(cartId: String) {
        // DataStore edit is atomic and suspends until the new value is persisted.
        dataStore.edit { cartIdPreferences ->
            cartIdPreferences[cartIdKey] = cartId
        }
    }

    private companion object {
        private const val CART_ID_KEY = "CART_ID_KEY"
    }
}
