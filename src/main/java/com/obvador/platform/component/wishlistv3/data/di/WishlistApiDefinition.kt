/*
 * Produces WishlistApi by asking the Retrofit instance in the scope to create an implementation of
 * the interface.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.platform.component.wishlistv3.data.datasource.network.api.WishlistApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object WishlistApiDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, WishlistApi> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): WishlistApi {
        // Base URL, converters and HTTP client all come from whichever Retrofit is bound in the
        // scope. This definition adds none of its own.
        return scope.get<Retrofit>().create(WishlistApi::class.java)
    }
}
