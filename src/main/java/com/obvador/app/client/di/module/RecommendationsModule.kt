/*
 * Wires the recommendations feature into Koin, where a Retrofit-built API is wrapped by a service
 * that the repository combines with mappers and DataStore-backed storage, and the trackers,
 * interactor and view model all receive that repository. Only the API and service are singletons;
 * every other binding is a factory or view model. Retrofit, PoqResultWrapper<PoqError> and the
 * named throwable mapper must be registered elsewhere in the Koin graph.
 */
package com.obvador.app.client.di.module

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.obvador.app.client.data.datasource.local.RecommendationsLocalStorage
import com.obvador.app.client.data.mapper.RecommendationDtoMapper
import com.obvador.app.client.data.mapper.RecommendationEntityMapper
import com.obvador.app.client.data.mapper.RecommendationModelMapper
import com.obvador.app.client.data.mapper.RecommendationPayloadMapper
import com.obvador.app.client.data.network.api.RecommendationsApi
import com.obvador.app.client.data.network.apiservices.RecommendationsApiService
import com.obvador.app.client.data.repository.RecommendationsRepositoryImpl
import com.obvador.app.client.domain.interactor.BannerClickTracker
import com.obvador.app.client.domain.interactor.ProductDetailOpenTracker
import com.obvador.app.client.domain.interactor.ProductDetailRecommendations
import com.obvador.app.client.domain.interactor.RecommendationClickTracker
import com.obvador.app.client.domain.interactor.RecommendationsInteractor
import com.obvador.app.client.domain.repository.RecommendationsRepository
import com.obvador.app.client.view.recommendations.DynamicYieldViewModel
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.di.getNetworkThrowableMapperName
import com.obvador.app.platform.mapper.Mapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.obvador.platform.poqresult.PoqError
import retrofit2.Retrofit

/**
 * DataStore dedicado para persistir el estado de recomendaciones entre sesiones de la app.
 */
private val Context.recommendationsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "recommendationsDataStore",
)

val recommendationsModule = module {
    // Retrofit generates the interface implementation once, and single shares it app-wide.
    single<RecommendationsApi> { get<Retrofit>().create(RecommendationsApi::class.java) }

    // The third argument is looked up by qualifier name, not type, so resolution fails at runtime
    // if no binding carries getNetworkThrowableMapperName().
    single<RecommendationsApiService> {
        RecommendationsApiService(
            get<RecommendationsApi>(),
            get<PoqResultWrapper<PoqError>>(),
            get(named(getNetworkThrowableMapperName())),
        )
    }

    // Each injection builds a new repository, so only state kept in local storage is shared
    // between consumers.
    factory<RecommendationsRepository> {
        RecommendationsRepositoryImpl(
            get<RecommendationsApiService>(),
            get<RecommendationDtoMapper>(),
            get<RecommendationModelMapper>(),
            get<RecommendationsLocalStorage>(),
        )
    }

    factory { RecommendationPayloadMapper() }
    factory { RecommendationDtoMapper(get<RecommendationPayloadMapper>()) }

    factory { RecommendationClickTracker(get<RecommendationsRepository>()) }
    // Scoped to the Android ViewModel lifecycle, so it survives configuration changes instead of
    // being rebuilt per injection.
    viewModel { DynamicYieldViewModel(get<RecommendationClickTracker>()) }

    factory { ProductDetailOpenTracker(get<RecommendationsRepository>()) }

    factory { BannerClickTracker(get<RecommendationsRepository>()) }

    factory { ProductDetailRecommendations(get<RecommendationsRepository>()) }

    factory { RecommendationsInteractor(get<RecommendationsRepository>()) }

    // Declared before RecommendationEntityMapper, which works because Koin resolves get() only
    // when an instance is created.
    factory { RecommendationModelMapper(get<RecommendationEntityMapper>()) }
    factory { RecommendationEntityMapper() }

    // The delegate yields one DataStore per process for this name, so every new storage instance
    // shares the same underlying file.
    factory { RecommendationsLocalStorage(androidContext().recommendationsDataStore) }
}
