/*
 * Registers the Dynamic Yield storage, network API, repository, mappers and interactors with Koin,
 * keeping the storage and the Retrofit API as shared singletons while every other definition
 * builds a new instance on each injection.
 */
package com.obvador.app.client.di.module

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.obvador.app.client.data.mapper.DynamicYieldCartItemListMapper
import com.obvador.app.client.data.mapper.DynamicYieldCartItemMapper
import com.obvador.app.client.data.mapper.DynamicYieldPurchaseRequestMapper
import com.obvador.app.client.data.network.api.DynamicYieldApi
import com.obvador.app.client.data.network.apiservices.DynamicYieldApiService
import com.obvador.app.client.data.network.header.EmailHashHeaders
import com.obvador.app.client.data.repository.DynamicYieldRepositoryImpl
import com.obvador.app.client.data.storage.DynamicYieldStorage
import com.obvador.app.client.domain.interactor.DynamicYieldByEmail
import com.obvador.app.client.domain.interactor.DynamicYieldRequestTracker
import com.obvador.app.client.domain.interactor.Sha256Hasher
import com.obvador.app.client.domain.repository.DynamicYieldRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The delegate keeps one DataStore per process for this file name, so a second DataStore opened on
 * the same file elsewhere would fail at runtime.
 */
private val Context.dynamicYieldDataStore: DataStore<Preferences> by preferencesDataStore(name = "dynamicYieldDataStore")

val infrastructureModule = module {
    // Declared single so all repository instances share one storage over that DataStore.
    single { DynamicYieldStorage(androidContext().dynamicYieldDataStore) }

    // Koin resolves all five arguments by type when the repository is requested, failing then if
    // any type has no definition.
    factory<DynamicYieldRepository> { DynamicYieldRepositoryImpl(get(), get(), get(), get(), get()) }

    factory { DynamicYieldApiService(get(), get()) }

    // Needs a Retrofit definition in the Koin graph, and the generated API proxy is built once and
    // reused.
    single { get<Retrofit>().create(DynamicYieldApi::class.java) }

    factory { DynamicYieldPurchaseRequestMapper(get()) }

    factory { DynamicYieldCartItemListMapper(get()) }

    factory { DynamicYieldRequestTracker(get(), get()) }

    factory { DynamicYieldCartItemMapper() }

    factory { DynamicYieldByEmail(get(), get()) }

    factory { Sha256Hasher() }

    factory { EmailHashHeaders() }
}
