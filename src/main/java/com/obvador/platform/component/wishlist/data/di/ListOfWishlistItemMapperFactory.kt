/*
 * Builds the list-level mapper between WishlistItem and NetworkWishlistItem lists for Koin. Unlike
 * the neighbouring list factories, it wraps the item mapper in ListMapper rather than
 * SafeListMapper and returns it as a plain Mapper.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItem
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ListOfWishlistItemMapperFactory :
    (Scope, ParametersHolder) ->
    Mapper<List<WishlistItem>, List<NetworkWishlistItem>> {

    /**
     * The item mapper comes from the definition named networkToDomainWishlistItemMapperName, which
     * has the type NetworkToDomainWishlistItemMapperFactory returns.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Mapper<List<WishlistItem>, List<NetworkWishlistItem>> =
        ListMapper(
            scope.get<Mapper<WishlistItem, NetworkWishlistItem>>(
                qualifier = named(networkToDomainWishlistItemMapperName)
            )
        )
}
