/*
 * Builds NetworkWishlistItemMapper as the Mapper between WishlistItem and PaginationWishlistItem.
 * It pulls five dependencies out of the Koin scope that is passed in.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.selection.data.di.SelectionDiModule
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.NetworkWishlistItemMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.WishlistItemToSelectionsMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItem
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The Function2 of Scope and ParametersHolder has the same shape as a Koin definition lambda, so
 * the object can be passed straight to a Koin declaration. The parameters holder is never read.
 */
internal object DomainWishlistMapperDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, Mapper<WishlistItem, PaginationWishlistItem>> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Mapper<WishlistItem, PaginationWishlistItem> {
        // Arguments are positional, so their order must follow the constructor. The first three
        // lookups infer their type from the constructor, so each qualifier and inferred type pair
        // must match a registration, or Koin throws.
        return NetworkWishlistItemMapper(
            scope.get(named("networkToDomainWishlistItemIdsMapperName")),
            scope.get(
                named(SelectionDiModule.qualifierName())
            ),
            scope.get(named("networkToDomainWishlistVariantListMapperName")),
            scope.get<WishlistItemToSelectionsMapper>(),
            scope.get<Mapper<Any?, Map<String, Any>>>(named("wishlistItemCustomMapToAnyMapperName"))
        )
    }
}
