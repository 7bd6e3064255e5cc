/*
 * Turns a per-item mapper between String and NetworkWishlistItemIds into a list mapper for Koin
 * using SafeListMapper. The per-item type matches what WishlistItemToProductIdsMapperFactory
 * returns.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ListOfWishlistItemIdsMapperFactory :
    (Scope, ParametersHolder) ->
    ListMapper2<List<String>, List<NetworkWishlistItemIds>> {

    /**
     * The item mapper is resolved by wishlistItemToProductIdsMapperName each time this runs, so
     * that name must be registered before this definition is first requested.
     */
    override fun invoke(scope: Scope, params: ParametersHolder):
            ListMapper2<List<String>, List<NetworkWishlistItemIds>> =
        SafeListMapper(
            scope.get<Mapper<String, NetworkWishlistItemIds>>(
                qualifier = named(wishlistItemToProductIdsMapperName)
            )
        )
}
