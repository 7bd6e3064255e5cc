/*
 * Produces the local-package WishlistItemIdsMapper as DomainToLocalWishlistItemIdsMapper, which
 * LocalWishlistItemIdsMapperDefinition requests without a qualifier.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.platform.component.wishlistv3.data.datasource.local.mapper.DomainToLocalWishlistItemIdsMapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.mapper.WishlistItemIdsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Definitions to provide a mapper for converting data between local and domain from [WishlistItemId].
 */
internal object LocalWishlistItemMapperDefinition :
    (Scope, ParametersHolder) -> WishlistItemIdsMapper {

    /**
     * NetworkWishlistItemIdsMapperDefinition requests the same
     * wishlistItemIdsCustomAnyToMapMapperName qualifier, so the definition registered under it
     * must satisfy the customAnyToMapMapper parameter of both constructors.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WishlistItemIdsMapper =
        DomainToLocalWishlistItemIdsMapper(
            customAnyToMapMapper = scope.get(named("wishlistItemIdsCustomAnyToMapMapperName"))
        )
}
