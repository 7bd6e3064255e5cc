/*
 * Builds the catalogue's SearchRepository by resolving the search API service, a RepositoryNetwork
 * and the search history store from the Koin scope and passing them to SearchRepositoryImpl. The
 * object has the Scope-plus-ParametersHolder function shape that Koin definitions take.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.apiservice.SearchApiService
import com.obvador.app.platform.data.repository.RepositoryNetwork
import com.obvador.app.platform.data.repository.SearchRepositoryImpl
import com.obvador.app.platform.data.storage.SearchHistoryStore
import com.obvador.app.platform.domain.repository.SearchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CatalogueDataSourceDefinition : Function2<Scope, ParametersHolder, SearchRepository> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchRepository {
        // Each of the three lookups is by type alone with no qualifier, and Koin throws here if
        // any of them has no matching definition in the scope.
        return SearchRepositoryImpl(
            scope.get<SearchApiService>(),
            scope.get<RepositoryNetwork>(),
            scope.get<SearchHistoryStore>(),
        )
    }
}
