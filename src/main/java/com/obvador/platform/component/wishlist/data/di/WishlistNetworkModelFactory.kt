/*
 * Supplies Koin with a NetworkWishlistItemIdsFactory, implemented by
 * DefaultNetworkWishlistItemIdsFactory.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.platform.component.wishlist.data.datasource.network.model.factory.DefaultNetworkWishlistItemIdsFactory
import com.obvador.platform.component.wishlist.data.datasource.network.model.factory.NetworkWishlistItemIdsFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to provide [NetworkWishlistItemIdsFactory]
 */
internal object WishlistNetworkModelFactory : (Scope, ParametersHolder) -> NetworkWishlistItemIdsFactory {

    /**
     * The factory takes no dependencies, so neither the scope nor the parameters are consulted.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): NetworkWishlistItemIdsFactory =
        DefaultNetworkWishlistItemIdsFactory()
}
