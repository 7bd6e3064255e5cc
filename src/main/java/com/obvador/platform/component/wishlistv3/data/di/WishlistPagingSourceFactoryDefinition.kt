/*
 * Builds a PoqPagingSourceFactory typed on PaginationWishlistItem, PaginationWishlist and
 * GetWishlistRequest. It uses the WishlistApiService from the scope as its pagination API,
 * together with a named error mapper factory.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.core.presentation.mapper.PoqResultErrorMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistApiService
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlist
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.GetWishlistRequest
import com.obvador.platform.pagination.apiservice.SuspendPaginationApiService
import com.obvador.platform.pagination.pagingsource.PagingSourceFactory
import com.obvador.platform.pagination.pagingsource.PoqPagingSourceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Definitions to provide [PoqPagingSourceFactory] for retrieving paginated information.
 */
internal object WishlistPagingSourceFactoryDefinition :
    (Scope, ParametersHolder) -> PagingSourceFactory<PaginationWishlistItem, PaginationWishlist, GetWishlistRequest> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PagingSourceFactory<PaginationWishlistItem, PaginationWishlist, GetWishlistRequest> {
        // The WishlistApiService is cast to SuspendPaginationApiService, and because generic
        // arguments are erased at runtime, only the interface itself is checked. An implementation
        // that does not have it fails with ClassCastException. The error mapper factory is keyed
        // by the fully qualified PoqResultErrorMapper class name, so its registration must use
        // that same string.
        return PoqPagingSourceFactory(
            apiService = scope.get<WishlistApiService>() as SuspendPaginationApiService<PaginationWishlistItem, PaginationWishlist, GetWishlistRequest>,
            errorToErrorStringMapperFactory = scope.get(named(PoqResultErrorMapper::class.java.name))
        )
    }
}
