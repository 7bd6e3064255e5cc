/*
 * Assembles WishlistRepositoryImpl as the WishlistDetailsRepository from dependencies resolved in
 * the scope: the authentication headers factory, two paging source factories, two named pagination
 * mappers and the API service.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.platform.component.wishlistv3.data.repository.WishlistRepositoryImpl
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistDetailsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Definitions to provide default implementation for [WishlistDetailsRepository].
 */
internal object WishlistRepositoryDefinition : (Scope, ParametersHolder) -> WishlistDetailsRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): WishlistDetailsRepository {
        // Unnamed arguments are matched by constructor parameter type, so each needs an
        // unqualified registration. The two pagination-to-domain mappers are selected by qualifier
        // name, which Koin needs to distinguish definitions of the same class.
        return WishlistRepositoryImpl(
            authenticationHeadersFactory = scope.get(),
            basePagingSourceFactory = scope.get(),
            paginationToDomainWishlistItemMapper = scope.get(
                qualifier = named("paginationToDomainWishlistItemMapperName"),
            ),
            paginationToDomainWishlistDataMapper = scope.get(
                qualifier = named("paginationToDomainWishlistDataMapperName"),
            ),
            wishlistPagingSourceFactory = scope.get(),
            wishlistApiService = scope.get()
        )
    }
}
