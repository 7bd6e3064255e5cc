/*
 * Builds WishlistItemIdsListMapperImpl as the datasource.mapper WishlistItemIdsListMapper, around
 * the NetworkToLocalWishlistItemIdsMapper that DefaultWishlistItemIdsMapperDefinition supplies.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.platform.component.wishlistv3.data.datasource.mapper.NetworkToLocalWishlistItemIdsMapper
import com.obvador.platform.component.wishlistv3.data.datasource.mapper.WishlistItemIdsListMapper
import com.obvador.platform.component.wishlistv3.data.datasource.mapper.WishlistItemIdsListMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definitions to provide a mapper between network and domain for a list of [WishlistItemId].
 */
internal object WishlistItemIdsMapperDefinition :
    (Scope, ParametersHolder) -> WishlistItemIdsListMapper {

    /**
     * This WishlistItemIdsListMapper is a different type from the datasource.local.mapper
     * interface of the same name, so both can be registered without a qualifier.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): WishlistItemIdsListMapper =
        WishlistItemIdsListMapperImpl(
            scope.get<NetworkToLocalWishlistItemIdsMapper>()
        )
}
