/*
 * Provides NetworkToDomainWishlistItemSizeMapper to Koin. It takes no dependencies, so nothing is
 * read from the scope, and it is the leaf that the size list mapper factory builds on.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemSize
import com.obvador.platform.component.wishlist.data.mapper.NetworkToDomainWishlistItemSizeMapper
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkToDomainWishlistItemSizeMapperFactory :
    (Scope, ParametersHolder) -> Mapper<WishlistItemSize, NetworkWishlistItemSize> {

    /**
     * Returns a new instance on every call, so whether the mapper is shared depends on how this
     * definition is registered.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Mapper<WishlistItemSize, NetworkWishlistItemSize> =
        NetworkToDomainWishlistItemSizeMapper()

}
