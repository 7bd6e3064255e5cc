/*
 * Supplies the per-item Mapper<NetworkWishlistItemIds, WishlistItemId>, built as
 * WishlistItemIdsToNetworkMapper. WishlistItemIdsDomainMapperDefinition needs this element type
 * and looks it up under domainToNetworkWishlistItemIdsMapperName.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.WishlistItemIdsToNetworkMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Definitions to provide a mapper for converting data between network and domain from [WishlistItemId].
 */
internal object NetworkWishlistItemIdsMapperDefinition :
    (Scope, ParametersHolder) -> Mapper<NetworkWishlistItemIds, WishlistItemId> {

    /**
     * Shares the custom any-to-map qualifier with LocalWishlistItemMapperDefinition, so changing
     * that one registration changes both the network and local item id mappers.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<NetworkWishlistItemIds, WishlistItemId> =
        WishlistItemIdsToNetworkMapper(
            customAnyToMapMapper = scope.get(named("wishlistItemIdsCustomAnyToMapMapperName"))
        )
}
