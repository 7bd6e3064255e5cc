/*
 * Creates the cart cache for Koin by taking SharedPreferences from the scope and backing a
 * SharedPreferencesCheckoutCache with it; parameters are not read.
 */
package com.obvador.platform.component.checkout.data.di

import android.content.SharedPreferences
import com.obvador.platform.component.checkout.data.datasource.cache.CartCacheDataSource
import com.obvador.platform.component.checkout.data.datasource.cache.SharedPreferencesCheckoutCache
import org.koin.core.scope.Scope

/**
 * [CartLocalStorageFactory] represents the koin factory used for creating [CartCacheDataSource].
 */
class CartLocalStorageFactory : Function2<Scope, org.koin.core.parameter.ParametersHolder, CartCacheDataSource> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): CartCacheDataSource {
        // The lookup is by type only, so whichever SharedPreferences the scope resolves is where
        // the cart data is kept.
        val sharedPrefs = scope.get<SharedPreferences>()
        return SharedPreferencesCheckoutCache(sharedPrefs)
    }

    companion object {
        /**
         * [instance] represents the shared instance of the [CartLocalStorageFactory].
         */
        val instance = CartLocalStorageFactory()
    }
}
