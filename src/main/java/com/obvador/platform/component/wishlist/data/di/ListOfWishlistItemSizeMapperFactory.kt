/*
 * Lifts the single wishlist size mapper to lists with SafeListMapper for Koin. Its result type is
 * the one NetworkToDomainWishlistItemMapperFactory requests, under
 * listOfNetworkToDomainWishlistItemSizeMapperName, to build the item mapper.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemSize
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ListOfWishlistItemSizeMapperFactory :
    (Scope, ParametersHolder) ->
    ListMapper2<List<WishlistItemSize>, List<NetworkWishlistItemSize>> {

    /**
     * This needs the size mapper registered as networkToDomainWishlistItemSizeMapperName, which
     * has the type NetworkToDomainWishlistItemSizeMapperFactory returns.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ListMapper2<List<WishlistItemSize>, List<NetworkWishlistItemSize>> =
        SafeListMapper(
            scope.get<Mapper<WishlistItemSize, NetworkWishlistItemSize>>(
                qualifier = named(networkToDomainWishlistItemSizeMapperName)
            )
        )
}
