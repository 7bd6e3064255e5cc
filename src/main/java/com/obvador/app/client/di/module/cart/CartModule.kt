/*
 * Wires the client cart layer into Koin by wrapping platform cart definitions: each client factory
 * fetches the platform implementation through a qualified key and adds local storage on top of it.
 * Local cart storage uses a preferences DataStore, and both the repository delegate and the
 * repository take that storage. The storage and the repository are also bound to their platform
 * interfaces, so unqualified platform requests receive the client wrappers. Two mappers of the
 * same type are kept apart only by string qualifiers.
 */
package com.obvador.app.client.di.module.cart

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.obvador.app.client.data.mapper.CartCustomDataMapper
import com.obvador.app.client.data.mapper.NetworkCartCustomDataMapper
import com.obvador.app.client.data.mapper.VirtualFlagMapper
import com.obvador.app.client.data.repository.LiverpoolFCCartRepository
import com.obvador.app.client.data.repository.LiverpoolFCCartRepositoryDelegate
import com.obvador.app.client.data.storage.CartIdStore
import com.obvador.app.client.data.storage.LiverpoolFCCartLocalStorage
import com.obvador.app.client.domain.repository.CartRepository
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.cache.CartCacheDataSource
import com.obvador.platform.component.checkout.data.repository.CartRepositoryDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.qualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import com.obvador.platform.component.checkout.domain.repository.CartRepository as PlatformCartRepository

/**
 * Declared once at top level so every LiverpoolFCCartLocalStorage built below shares the same
 * DataStore for this file name.
 */
private val Context.cartDataStore: DataStore<Preferences>
        by preferencesDataStore(name = "customCartDataStore")

private const val CART_CUSTOM_MAP_TO_ANY_MAPPER_NAME = "CartItemCustomMapToAnyMapper"

private const val CART_CUSTOM_MAP_TO_ANY_MAPPER_QUALIFIER_NAME = "CartCustomMapToAnyMapperName"


val cartModule = module {

    // Both mapper definitions are exposed as Mapper<Any, Map<String, Any>>, so a consumer must
    // request this exact qualifier to get the virtual-flag mapper rather than the other one.
    factory(qualifier(CART_CUSTOM_MAP_TO_ANY_MAPPER_NAME)) {
        VirtualFlagMapper(mapToIsVirtualMapper = get()) as Mapper<Any, Map<String, Any>>
    }

    // Resolves Moshi and the NetworkCartCustomDataMapper registered next from the container.
    factory(qualifier(CART_CUSTOM_MAP_TO_ANY_MAPPER_QUALIFIER_NAME)) {
        CartCustomDataMapper(
            moshi = get(),
            networkToDomainCartCustomDataMapper = get()
        ) as Mapper<Any, Map<String, Any>>
    }

    factory {
        NetworkCartCustomDataMapper(networkToDomainRecommendationsCarouselMapper = get())
    }

    // Because this definition is also bound to CartCacheDataSource, an unqualified
    // get<CartCacheDataSource>() would return this same factory, so the delegate is fetched by its
    // platform key instead.
    factory<CartIdStore> {
        // Platform definitions are registered under "<prefix>Platform<class name>"
        val platformQualifier = StringQualifier("")
        LiverpoolFCCartLocalStorage(
            delegate = get(qualifier("${platformQualifier.value ?: ""}Platform${CartCacheDataSource::class.java.name}")),
            dataStore = androidContext().cartDataStore,
        )
    } bind CartCacheDataSource::class


    // Built fresh on each request, and the CartIdStore it receives comes from the factory above: a
    // new storage object backed by the shared DataStore.
    factory<CartRepositoryDelegate> {
        val platformQualifier = StringQualifier("")
        LiverpoolFCCartRepositoryDelegate(
            delegate = get<CartRepositoryDelegate>(qualifier("${platformQualifier.value ?: ""}Platform${CartRepositoryDelegate::class.java.name}")),
            cartLocalStorage = get<CartIdStore>(),
        )
    }

    // Also bound to the platform CartRepository, so platform code asking for it unqualified gets
    // this wrapper, while the wrapped instance comes from the qualified platform key.
    factory<CartRepository> {
        val platformQualifier = StringQualifier("")
        LiverpoolFCCartRepository(
            delegate = get<PlatformCartRepository>(qualifier("${platformQualifier.value ?: ""}Platform${PlatformCartRepository::class.java.name}")),
            cartLocalStorage = get()
        )
    } bind PlatformCartRepository::class

}
