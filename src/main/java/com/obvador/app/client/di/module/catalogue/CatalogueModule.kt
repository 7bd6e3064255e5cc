/*
 * Wires search into Koin: an integer minimum query size is read from resources under a name
 * qualifier, then fed with the platform repository into a decorator served as the default
 * SearchRepository. The remaining definitions supply the suggestions service, a Retrofit-created
 * API kept as one instance, and a mapper.
 */
package com.obvador.app.client.di.module.catalogue

import android.content.res.Resources
import com.obvador.app.client.data.datasource.network.api.LiverpoolFCSearchApi
import com.obvador.app.client.data.datasource.network.apiservice.SearchSuggestionsService
import com.obvador.app.client.data.datasource.network.mapper.SearchStringMapper
import com.obvador.app.client.data.search.SearchRepositoryDecorator
import com.obvador.app.platform.data.network.apiservice.SearchApiService
import com.obvador.app.platform.domain.repository.SearchRepository
import com.store.liverpoolfc.R
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Application Catalogue module definitions.
 */
val catalogueModule = module {
    // The same qualifier both registers and looks up the integer, so the two stay matched.
    val searchPredictiveMinimumQuerySizeResName =
        named("predictiveSearchMinimumQuerySizeName")

    //region Other
    factory(
        qualifier = searchPredictiveMinimumQuerySizeResName
    ) {
        get<Resources>().getInteger(
            R.integer.predictive_search_minimum_query_size
        )
    }
    // Unqualified, so plain SearchRepository requests get the decorator; resolution fails unless
    // another definition exists under the "Platform"-prefixed name.
    factory<SearchRepository> {
        SearchRepositoryDecorator(
            // The platform search repository is registered under "Platform" + its class name.
            get<SearchRepository>(named("Platform${SearchRepository::class.java.name}")),
            get<Int>(searchPredictiveMinimumQuerySizeResName),
            get()
        )
    }
    //endregion

    //region DataSource
    //region Network
    //region ApiService
    factory<SearchApiService> {
        SearchSuggestionsService(
            get(),
            get()
        )
    }
    //endregion

    //region Api
    single {
        // Created once through Retrofit, which must already be in the graph.
        get<Retrofit>().create(
            LiverpoolFCSearchApi::class.java
        )
    }
    //endregion

    //region Mapper
    factory {
        SearchStringMapper()
    }
    //endregion
    //endregion
    //endregion
}
