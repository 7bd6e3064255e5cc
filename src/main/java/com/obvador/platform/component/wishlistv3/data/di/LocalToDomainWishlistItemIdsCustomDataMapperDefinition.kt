/*
 * Builds the Mapper<WishlistItemId, LocalWishlistItemIds> that
 * LocalToDomainWishlistItemIdsMapperDefinition wraps into a list mapper. A separately registered
 * custom data mapper joins in the conversion.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.mapper.LocalToDomainWishlistItemIdsMapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Definitions to provide a mapper for converting data between local and domain from [WishlistItemId]
 * for having customizable additional properties.
 */
internal object LocalToDomainWishlistItemIdsCustomDataMapperDefinition :
    (Scope, ParametersHolder) -> Mapper<WishlistItemId, LocalWishlistItemIds> {

    /**
     * The customDataMapper type is inferred from the constructor parameter. Koin throws at
     * resolution when nothing is registered under this qualifier name.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<WishlistItemId, LocalWishlistItemIds> =
        LocalToDomainWishlistItemIdsMapper(
            customDataMapper = scope.get(named("localToDomainWishlistItemIdsCustomDataMapperName"))
        )
}
