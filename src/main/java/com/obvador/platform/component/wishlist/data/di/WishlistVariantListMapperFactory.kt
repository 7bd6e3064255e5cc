/*
 * Supplies Koin with a ListMapper2 over List<WishlistItemSize> and
 * List<NetworkWishlistItemV2Variant>. It wraps the per-variant mapper in SafeListMapper.
 * WishlistCountryMapperFactory uses a list mapper of these types.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2Variant
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Factory to provide [ListMapper2]
 */
internal object WishlistVariantListMapperFactory :
    (Scope, ParametersHolder) -> ListMapper2<List<WishlistItemSize>, List<NetworkWishlistItemV2Variant>> {
    /**
     * The element mapper is fetched under networkVariantToWishlistItemSizeMapperName, which must
     * match the name of the per-variant mapper's registration. Otherwise resolution fails, or it
     * yields a mapper with the wrong element types.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ListMapper2<List<WishlistItemSize>, List<NetworkWishlistItemV2Variant>> =
        SafeListMapper(
            scope.get(
                named(
                    networkVariantToWishlistItemSizeMapperName
                )
            )
        )
}
