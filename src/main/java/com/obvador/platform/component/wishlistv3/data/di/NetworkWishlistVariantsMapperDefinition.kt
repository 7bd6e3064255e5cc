/*
 * Turns a single-variant mapper into a Mapper between List<WishlistVariant> and
 * List<NetworkWishlistVariant> by wrapping it in SafeListMapper.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistVariant
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkWishlistVariantsMapperDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, Mapper<List<WishlistVariant>, List<NetworkWishlistVariant>>> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Mapper<List<WishlistVariant>, List<NetworkWishlistVariant>> {
        // The element mapper needs both the explicit type and the
        // networkToDomainWishlistVariantMapperName qualifier to match a registration.
        // WishlistVariantMapperDefinition builds a mapper of exactly this type.
        return SafeListMapper(scope.get<Mapper<WishlistVariant, NetworkWishlistVariant>>(named("networkToDomainWishlistVariantMapperName")))
    }
}
