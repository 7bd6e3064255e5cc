/*
 * Supplies Koin with a ListMapper2 over List<String> and List<NetworkWishlistItemIds>, built by
 * wrapping a single-item mapper in SafeListMapper.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Factory to provide [ListMapper2]
 */
internal object WishlistIdsListMapperFactory :
    (Scope, ParametersHolder) -> ListMapper2<List<String>, List<NetworkWishlistItemIds>> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ListMapper2<List<String>, List<NetworkWishlistItemIds>> {
        // The wrapped mapper is fetched under wishlistItemToListingIdsMapperName. This qualifier
        // must match its registration, and the registered mapper's element types must fit this
        // list mapper's types.
        return SafeListMapper(
            scope.get(
                named(
                    wishlistItemToListingIdsMapperName
                )
            )
        )
    }
}
