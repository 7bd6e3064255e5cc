/*
 * Creates the WishlistItemIdsApi from the Retrofit instance held in the Koin scope.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.platform.component.wishlistv3.data.datasource.network.api.WishlistItemIdsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definitions to provide wishlist items api.
 */
internal object WishlistItemIdsApiDefinition : (Scope, ParametersHolder) -> WishlistItemIdsApi {

    /**
     * Retrofit generates the interface implementation from its annotations. The base URL and
     * converters come from the registered Retrofit.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WishlistItemIdsApi = scope.get<Retrofit>().create(
        WishlistItemIdsApi::class.java
    )
}
