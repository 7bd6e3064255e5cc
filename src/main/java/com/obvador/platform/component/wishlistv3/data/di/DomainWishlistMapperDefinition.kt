package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.selection.data.di.SelectionDiModule
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.NetworkWishlistItemMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.WishlistItemToSelectionsMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItem
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DomainWishlistMapperDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, Mapper<WishlistItem, PaginationWishlistItem>> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): Mapper<WishlistItem, PaginationWishlistItem> {
        // Argument order must match the constructor. Four of five arguments are resolved by name.
        // The selection one uses SelectionDiModule's name, so renaming it there changes what is
        // injected here.
        return NetworkWishlistItemMapper(
            p1.get(named("networkToDomainWishlistItemIdsMapperName")),
            p1.get(
                named(SelectionDiModule.qualifierName())
            ),
            p1.get(named("networkToDomainWishlistVariantListMapperName")),
            p1.get<WishlistItemToSelectionsMapper>(),
            p1.get<Mapper<Any?, Map<String, Any>>>(named("wishlistItemCustomMapToAnyMapperName"))
        )
    }
}
