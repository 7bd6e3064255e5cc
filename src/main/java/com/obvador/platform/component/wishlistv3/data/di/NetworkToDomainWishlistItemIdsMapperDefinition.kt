/*
 * Koin definition that builds the mapper from network wishlist item ids to the domain
 * WishlistItemId, handing it the mapper registered under
 * "wishlistItemIdsCustomMapToAnyMapperName".
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.NetworkWishlistItemIdsToDomainMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkToDomainWishlistItemIdsMapperDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, Mapper<WishlistItemId, NetworkWishlistItemIds>> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Mapper<WishlistItemId, NetworkWishlistItemIds> {
        // Only the name tells this dependency apart, since its type arguments are erased, so the
        // binding under that name must really be a Mapper<Any?, Map<String, Any>>.
        return NetworkWishlistItemIdsToDomainMapper(scope.get<Mapper<Any?, Map<String, Any>>>(named("wishlistItemIdsCustomMapToAnyMapperName")))
    }
}
