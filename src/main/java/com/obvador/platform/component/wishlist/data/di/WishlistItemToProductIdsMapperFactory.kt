/*
 * Provides WishlistItemToProductIdsMapper to Koin as a Mapper between String and
 * NetworkWishlistItemIds. ListOfWishlistItemIdsMapperFactory lifts this type to lists.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.network.mapper.WishlistItemToProductIdsMapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WishlistItemToProductIdsMapperFactory :
    (Scope, ParametersHolder) -> Mapper<String, NetworkWishlistItemIds> {

    /**
     * Each call creates a fresh mapper and takes nothing from the scope.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): Mapper<String, NetworkWishlistItemIds> =
        WishlistItemToProductIdsMapper()
}
