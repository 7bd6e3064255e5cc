/*
 * Wires WishlistItemIdsApiServiceImpl from the API that WishlistItemIdsApiDefinition produces and
 * from a result wrapper. Both are resolved from the Koin scope by type alone.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.api.WishlistItemIdsApi
import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistItemIdsApiService
import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistItemIdsApiServiceImpl
import com.obvador.platform.poqresult.PoqError
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definitions to provide wishlist items api service.
 */
internal object WishlistItemIdsApiServiceDefinition : (Scope, ParametersHolder) -> WishlistItemIdsApiService {

    /**
     * Koin matches PoqResultWrapper<PoqError> by class only because it ignores generic arguments,
     * so an unnamed PoqResultWrapper definition must be registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WishlistItemIdsApiService = WishlistItemIdsApiServiceImpl(
        scope.get<WishlistItemIdsApi>(),
        scope.get<PoqResultWrapper<PoqError>>()
    )
}
