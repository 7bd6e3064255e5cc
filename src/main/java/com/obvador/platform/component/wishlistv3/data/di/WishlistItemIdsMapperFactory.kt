/*
 * Supplies a Koin factory that builds the paging wishlist mapper, a
 * PaginationWishlistToDomainMapper, exposed through the Mapper<WishlistData, PaginationWishlist>
 * type. Its only dependency, the custom data mapper, is resolved from the current scope by a
 * string-named qualifier. The qualifier name must match a definition registered elsewhere, or Koin
 * fails when this factory runs.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.PaginationWishlistToDomainMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlist
import com.obvador.platform.component.wishlistv3.domain.model.WishlistData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object WishlistItemIdsMapperFactory :
    (Scope, ParametersHolder) -> Mapper<WishlistData, PaginationWishlist> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<WishlistData, PaginationWishlist> {

        return PaginationWishlistToDomainMapper(
            customDataMapper = scope.get(
                qualifier = named("wishlistDataCustomMapToAnyMapperName")
            ),
        )
    }
}
