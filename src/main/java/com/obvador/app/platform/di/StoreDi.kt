/*
 * Wires the store finder into Koin. StoreApi and FavouriteStoreProvider are singles, so every
 * repository built here shares one favourite-store object. The remote source, the repository and
 * the three interactors are factories. A Retrofit must be registered for the StoreApi lookup to
 * succeed.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.api.store.apis.StoreApi
import com.obvador.app.platform.data.network.apiservice.StoreApiService
import com.obvador.app.platform.data.network.apiservice.StoreRemoteSource
import com.obvador.app.platform.data.network.mapper.NullSerializableMapper
import com.obvador.app.platform.data.network.mapper.StoreMapper
import com.obvador.app.platform.data.preferences.FavouriteStorePreferences
import com.obvador.app.platform.data.repository.StoreRepositoryImpl
import com.obvador.app.platform.data.storage.FavouriteStoreProvider
import com.obvador.app.platform.domain.interactor.store.GetAllStoresInteractor
import com.obvador.app.platform.domain.interactor.store.GetStoreByIdInteractor
import com.obvador.app.platform.domain.interactor.store.GetStoresByPostalCodeInteractor
import com.obvador.app.platform.domain.repository.StoreRepository
import com.obvador.app.platform.mapper.SafeListMapper
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The store finder's data and domain: the stores API, its remote source, the favourite store kept
 * on the device, the repository and its interactors.
 */
object StoreDi {

    val module = module {
        single<StoreApi> { get<Retrofit>().create(StoreApi::class.java) }
        factory<StoreApiService> {
            // One StoreMapper serves both as the element mapper inside SafeListMapper and as the
            // single-store argument. Each remote source therefore shares one mapper between both
            // uses.
            val storeMapper = StoreMapper(NullSerializableMapper())
            StoreRemoteSource(get(), get(), SafeListMapper(storeMapper), storeMapper)
        }
        // Because this is a single, every lookup returns the same FavouriteStorePreferences.
        single<FavouriteStoreProvider> { FavouriteStorePreferences(get()) }
        factory<StoreRepository> { StoreRepositoryImpl(get(), get(), get()) }
        // These three interactors are bound by concrete class only.
        factory { GetAllStoresInteractor(get()) }
        factory { GetStoreByIdInteractor(get()) }
        factory { GetStoresByPostalCodeInteractor(get()) }
    }
}
