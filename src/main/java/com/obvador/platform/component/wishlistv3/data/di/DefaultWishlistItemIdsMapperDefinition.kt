/*
 * Supplies Koin with the network-to-local item ids mapper by building
 * NetworkToLocalWishlistItemIdsMapperImpl, which WishlistItemIdsMapperDefinition then resolves by
 * type without a qualifier.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.platform.component.wishlistv3.data.datasource.mapper.NetworkToLocalWishlistItemIdsMapper
import com.obvador.platform.component.wishlistv3.data.datasource.mapper.NetworkToLocalWishlistItemIdsMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definitions to provide default mapper implementation for network to local object data mapping.
 */
internal object DefaultWishlistItemIdsMapperDefinition :
    (Scope, ParametersHolder) -> NetworkToLocalWishlistItemIdsMapper {

    /**
     * Scope and parameters go unused because the implementation is built without dependencies.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): NetworkToLocalWishlistItemIdsMapper =
        NetworkToLocalWishlistItemIdsMapperImpl()
}
