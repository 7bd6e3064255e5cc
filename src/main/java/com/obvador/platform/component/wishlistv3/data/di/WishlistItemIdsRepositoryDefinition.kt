/*
 * Assembles the WishlistRepository as a WishlistItemIdsRepository from eight scope lookups, two of
 * them by qualifier. The parameters holder is not read.
 */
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

internal object WishlistItemIdsRepositoryDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, WishlistRepository> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): WishlistRepository {
        // Arguments are positional, and the two qualified lookups take their type from the
        // constructor. Two different types share the simple name WishlistItemIdsListMapper: the
        // imported one from the local mapper package, and the datasource.mapper one written out in
        // full as the last argument. Swapping them would resolve the wrong binding or fail to
        // resolve.
        return WishlistItemIdsRepository(
            scope.get<HeaderProvider>(),
            scope.get<WishlistLocalStorage>(),
            scope.get<WishlistItemIdsApiService>(),
            scope.get<WishlistItemIdsListMapper>(),
            scope.get<WishlistItemIdsMapper>(),
            scope.get(
                named("localToDomainWishlistItemIdsListMapperName")
            ),
            scope.get(
                named("domainToNetworkWishlistItemIdsListMapperName")
            ),
            scope.get<com.obvador.platform.component.wishlistv3.data.datasource.mapper.WishlistItemIdsListMapper>()
        )
    }
}
