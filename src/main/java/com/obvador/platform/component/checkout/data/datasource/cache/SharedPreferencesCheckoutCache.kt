/*
 * Keeps the bag item count in SharedPreferences under one fixed key, so it outlives the process;
 * reads give 0 until a value has been stored.
 */
package com.obvador.platform.component.checkout.data.datasource.cache

import android.content.SharedPreferences

import com.obvador.app.platform.data.preferences.putPreferenceValue

internal class SharedPreferencesCheckoutCache(private val sharedPreferences: SharedPreferences) : CartCacheDataSource {

    override fun getBagItemsCount(): Int =
        sharedPreferences.getInt(QUANTITY_KEY, 0)

    override fun setBagItemsCount(bagItemsCount: Int) {
        sharedPreferences.putPreferenceValue(QUANTITY_KEY, bagItemsCount)
    }

    companion object {
        private const val QUANTITY_KEY = "bagItemsCount"
    }
}
