/*
 * Creates the per-item NetworkToDomainWishlistItemMapper for Koin and hands it the list-level size
 * mapper it depends on. Resolution therefore chains: this item mapper needs the size list mapper,
 * which in turn needs the single size mapper, so every link must be resolvable from the same Koin
 * scope.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItem
import com.obvador.platform.component.wishlist.data.mapper.NetworkToDomainWishlistItemMapper
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemSize
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkToDomainWishlistItemMapperFactory :
    (Scope, ParametersHolder) -> Mapper<WishlistItem, NetworkWishlistItem> {

    /**
     * A new mapper is built on each call. The size list mapper is fetched by
     * listOfNetworkToDomainWishlistItemSizeMapperName, and a missing definition makes get throw.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Mapper<WishlistItem, NetworkWishlistItem> =
        NetworkToDomainWishlistItemMapper(
            scope.get<ListMapper2<List<WishlistItemSize>, List<NetworkWishlistItemSize>>>(
                qualifier = named(listOfNetworkToDomainWishlistItemSizeMapperName)
            )
        )
}
