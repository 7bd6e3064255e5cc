/*
 * Builds the local-package WishlistItemIdsListMapper as DomainToLocalWishlistItemIdsListMapper
 * around the WishlistItemIdsMapper that LocalWishlistItemMapperDefinition produces.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.platform.component.wishlistv3.data.datasource.local.mapper.DomainToLocalWishlistItemIdsListMapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.mapper.WishlistItemIdsListMapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.mapper.WishlistItemIdsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definitions to provide a mapper between local and domain for a list of [WishlistItemId].
 */
internal object LocalWishlistItemIdsMapperDefinition :
    (Scope, ParametersHolder) -> WishlistItemIdsListMapper {
    /**
     * WishlistItemIdsMapper is resolved without a qualifier, so an unnamed definition of that type
     * must be in the scope when this runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WishlistItemIdsListMapper =
        DomainToLocalWishlistItemIdsListMapper(
            scope.get<WishlistItemIdsMapper>()
        )
}
