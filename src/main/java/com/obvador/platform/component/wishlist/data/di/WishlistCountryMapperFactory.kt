/*
 * Supplies Koin with a NetworkToDomainWishlistItemV2Mapper, wiring one by-type dependency and one
 * named list mapper into NetworkToDomainWishlistItemV2MapperImpl.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.platform.component.wishlist.data.mapper.NetworkToDomainWishlistItemV2Mapper
import com.obvador.platform.component.wishlist.data.mapper.NetworkToDomainWishlistItemV2MapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Factory to provide [NetworkToDomainWishlistItemV2Mapper]
 */
internal object WishlistCountryMapperFactory :
    (Scope, ParametersHolder) -> NetworkToDomainWishlistItemV2Mapper {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): NetworkToDomainWishlistItemV2Mapper {
        // The second argument is looked up under the qualifier
        // listOfNetworkVariantToWishlistItemSizeMapperName. It must match the name used when that
        // definition was registered, or resolution fails.
        return NetworkToDomainWishlistItemV2MapperImpl(
            scope.get(),
            scope.get(
                named(
                    listOfNetworkVariantToWishlistItemSizeMapperName
                )
            )
        )
    }
}
