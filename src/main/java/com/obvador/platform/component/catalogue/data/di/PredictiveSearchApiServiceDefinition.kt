/*
 * Creates the search API service as a SearchNetworkService. It receives the app config, the
 * Retrofit search API, two named list mappers for search predictions and a Boolean flag. The flag
 * is resolved under its own qualifier, so it must be registered as a definition in its own right.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.search.apis.SearchApi
import com.obvador.app.platform.data.network.apiservice.SearchApiService
import com.obvador.app.platform.data.network.apiservice.SearchNetworkService
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.model.AppConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PredictiveSearchApiServiceDefinition :
    Function2<Scope, ParametersHolder, SearchApiService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchApiService {
        val appConfig = scope.get<AppConfig>()
        // SearchApi is resolved by type, and SearchApiDefinition builds it through Retrofit.
        val searchApi = scope.get<SearchApi>()

        // The two ListMapper2 lookups differ only by qualifier. Because the type arguments are
        // erased, swapping the names would put each mapper in the other's slot with no
        // compile-time error.
        return SearchNetworkService(
            appConfig,
            searchApi,
            scope.get(
                ListMapper2::class,
                named("networkSearchPredictionToSearchItemMapperListName"),
            ),
            scope.get(
                ListMapper2::class,
                named("networkSearchPredictionV1ToSearchItemMapperListName"),
            ),
            scope.get<Boolean>(qualifier = named("usePredictiveSearchV2Name"))
        )
    }
}
