/*
 * Wraps the per-item network mapper, registered under domainToNetworkWishlistItemIdsMapperName, in
 * ListMapper to give a mapper from List<NetworkWishlistItemIds> to List<WishlistItemId>.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Definitions to provide a mapper between domain and network for a list of [WishlistItemId].
 */
internal object WishlistItemIdsDomainMapperDefinition :
    (Scope, ParametersHolder) -> Mapper<List<NetworkWishlistItemIds>, List<WishlistItemId>> {

    /**
     * The explicit type argument on scope.get fixes the element mapper type for ListMapper. The
     * named qualifier picks among Mapper definitions, which Koin cannot tell apart by their
     * generics.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<List<NetworkWishlistItemIds>, List<WishlistItemId>> =
        ListMapper(
            scope.get<Mapper<NetworkWishlistItemIds, WishlistItemId>>(named("domainToNetworkWishlistItemIdsMapperName"))
        )
}
