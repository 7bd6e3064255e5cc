package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.platform.component.wishlistv3.data.datasource.local.localstorage.WishlistLocalStorage
import com.obvador.platform.component.wishlistv3.data.datasource.local.mapper.WishlistItemIdsListMapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.mapper.WishlistItemIdsMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistItemIdsApiService
import com.obvador.platform.component.wishlistv3.data.repository.WishlistItemIdsRepository
import com.obvador.platform.component.wishlistv3.domain.repository.WishlistRepository
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The repository's last argument is the datasource.mapper WishlistItemIdsListMapper, a different
 * type from the imported local one of the same simple name.
 */
internal object WishlistItemIdsRepositoryDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, WishlistRepository> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): WishlistRepository {
        // Two arguments are looked up by name only, with their types inferred from the
        // constructor, so each name must be bound with a matching type.
        return WishlistItemIdsRepository(
            p1.get<HeaderProvider>(),
            p1.get<WishlistLocalStorage>(),
            p1.get<WishlistItemIdsApiService>(),
            p1.get<WishlistItemIdsListMapper>(),
            p1.get<WishlistItemIdsMapper>(),
            p1.get(
                named("localToDomainWishlistItemIdsListMapperName")
            ),
            p1.get(
                named("domainToNetworkWishlistItemIdsListMapperName")
            ),
            p1.get<com.obvador.platform.component.wishlistv3.data.datasource.mapper.WishlistItemIdsListMapper>()
        )
    }
}
