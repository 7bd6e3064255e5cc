/*
 * Creates WishlistApiServiceImpl. Its API and result mapper are resolved by type, and its
 * pagination mapper is picked by qualifier.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistApiService
import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistApiServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Definitions to provide wishlist api service.
 */
internal object WishlistNetworkApiServiceDefinition : (Scope, ParametersHolder) -> WishlistApiService {

    override fun invoke(scope: Scope, parameters: ParametersHolder): WishlistApiService {
        // The types of api and poqResultMapper come from the constructor parameters. Only
        // networkToPaginationWishlistMapper needs networkToPaginationWishlistMapperName, and Koin
        // throws here when that name has no registration.
        return WishlistApiServiceImpl(
            api = scope.get(),
            poqResultMapper = scope.get(),
            networkToPaginationWishlistMapper = scope.get(
                qualifier = named("networkToPaginationWishlistMapperName"),
            )
        )
    }
}
