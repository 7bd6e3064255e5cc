/*
 * Gives Koin the WishlistApi by having the scope's Retrofit instance generate an implementation of
 * the interface.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.platform.component.wishlist.data.datasource.network.api.WishlistApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object WishlistApiProvider : (Scope, ParametersHolder) -> WishlistApi {

    /**
     * A Retrofit instance must be resolvable in this scope, or get throws. The base URL and
     * converters come from that instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): WishlistApi =
        scope.get<Retrofit>().create(WishlistApi::class.java)
}
