/*
 * Supplies Koin with a WishlistItemsResultMapper, built as WishlistItemsResultMapperImpl over one
 * dependency resolved from the scope.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.platform.component.wishlist.data.mapper.WishlistItemsResultMapper
import com.obvador.platform.component.wishlist.data.mapper.WishlistItemsResultMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to provide [WishlistItemsResultMapper]
 */
internal object WishlistItemMapperFactory :
    (Scope, ParametersHolder) -> WishlistItemsResultMapper {
    /**
     * The single argument is resolved by type; parametersHolder is not used.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WishlistItemsResultMapper = WishlistItemsResultMapperImpl(
        scope.get()
    )
}
