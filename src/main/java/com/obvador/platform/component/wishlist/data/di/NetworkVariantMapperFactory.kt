/*
 * Supplies Koin with a Mapper between WishlistItemSize and NetworkWishlistItemV2Variant, backed by
 * NetworkVariantToWishlistItemSizeMapper.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2Variant
import com.obvador.platform.component.wishlist.data.mapper.NetworkVariantToWishlistItemSizeMapper
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to provide [Mapper]
 */
internal object NetworkVariantMapperFactory :
    (Scope, ParametersHolder) -> Mapper<WishlistItemSize, NetworkWishlistItemV2Variant> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<WishlistItemSize, NetworkWishlistItemV2Variant> {
        // The one constructor argument is resolved from the scope by type only, so a single
        // matching definition must be registered; parametersHolder is ignored.
        return NetworkVariantToWishlistItemSizeMapper(scope.get())
    }
}
