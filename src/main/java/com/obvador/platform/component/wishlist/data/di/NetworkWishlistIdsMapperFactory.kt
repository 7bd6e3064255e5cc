/*
 * Supplies Koin with a Mapper between String and NetworkWishlistItemIds, backed by
 * WishlistItemToListingIdsMapper.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.network.mapper.WishlistItemToListingIdsMapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to provide [WishlistItemToListingIdsMapper]
 */
internal object NetworkWishlistIdsMapperFactory :
    (Scope, ParametersHolder) -> Mapper<String, NetworkWishlistItemIds> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<String, NetworkWishlistItemIds> {
        // Nothing is resolved from the scope or the parameters, so each call builds a new mapper
        // with no dependencies.
        return WishlistItemToListingIdsMapper()
    }
}
