/*
 * Koin module for local storage: one Room database with its DAOs, SharedPreferences, and the
 * storage and source classes. Most types are registered twice with the same definition, once
 * unqualified and once under "Platform" plus the class's full name. Both lookups therefore build
 * objects the same way, but as separate instances.
 */
package com.obvador.app.platform.data.di

import android.content.SharedPreferences
import com.obvador.app.platform.data.storage.AppEventStorage
import com.obvador.app.platform.data.storage.CloudConfigStorage
import com.obvador.app.platform.data.storage.CountryConfigMemory
import com.obvador.app.platform.data.storage.CountryConfigStorage
import com.obvador.app.platform.data.storage.FeatureConfigSource
import com.obvador.app.platform.data.storage.LocalStorage
import com.obvador.app.platform.di.CookieStorageDefinition
import com.obvador.app.platform.di.MemoryStorageDefinition
import com.obvador.app.platform.di.PreferencesDataSourceDefinition
import com.obvador.app.platform.di.PreferencesStorageDefinition
import com.obvador.app.platform.di.SharedPreferencesDefinition
import com.obvador.app.platform.di.SharedPreferencesStorageDefinition
import com.obvador.app.platform.di.StorageDataSourceDefinition
import com.obvador.platform.component.data.datasource.local.database.RoomPoqDatabase
import com.obvador.platform.component.data.datasource.local.database.RoomPoqDatabaseFactory
import com.obvador.platform.component.data.datasource.local.database.RoomPoqMigrationsImpl
import com.obvador.platform.component.product.detail.data.datasource.local.dao.RecentlyViewedProductsDao
import com.obvador.platform.component.wishlistv3.data.datasource.local.dao.WishlistItemIdsDao
import com.obvador.platform.user.data.datasource.local.dao.UserDao
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the definitions of this part: each type unqualified and under "Platform" + its class name.
 */
object DataStoreDi {

    /**
     * Koin builds singles lazily, so nothing here is created until the first lookup that needs it.
     */
    val module = module {
        // One database holds the recently viewed products, users, wishlist item ids and seen stories.
        single<RoomPoqDatabase> { RoomPoqDatabaseFactory(androidApplication(), RoomPoqMigrationsImpl(get())).createDatabase() }
        // The DAOs are factories that read the single database, so every DAO lookup goes to the
        // one shared database, and the first DAO lookup also creates it.
        factory<RecentlyViewedProductsDao> { get<RoomPoqDatabase>().getProductDetailDao() }
        factory<UserDao> { get<RoomPoqDatabase>().getUserDao() }
        factory<WishlistItemIdsDao> { get<RoomPoqDatabase>().getWishlistDao() }
        // The unqualified SharedPreferences is a single built once, but the qualified one below is
        // a factory that runs the definition on every lookup.
        single<SharedPreferences>(definition = SharedPreferencesDefinition)
        factory<SharedPreferences>(named("Platform" + SharedPreferences::class.java.name), SharedPreferencesDefinition)
        // For example, a request for CountryConfigStorage with no qualifier and one with
        // named("Platform" + CountryConfigStorage::class.java.name) both run
        // SharedPreferencesStorageDefinition, and each produces its own object.
        factory<CountryConfigStorage>(definition = SharedPreferencesStorageDefinition)
        factory<CountryConfigStorage>(
            named("Platform" + CountryConfigStorage::class.java.name),
            SharedPreferencesStorageDefinition
        )
        factory<CloudConfigStorage>(definition = PreferencesStorageDefinition)
        factory<CloudConfigStorage>(
            named("Platform" + CloudConfigStorage::class.java.name),
            PreferencesStorageDefinition
        )
        // Both registrations of a type share one definition object, so changing that definition
        // changes both at once.
        factory<AppEventStorage>(definition = CookieStorageDefinition)
        factory<AppEventStorage>(named("Platform" + AppEventStorage::class.java.name), CookieStorageDefinition)
        factory<CountryConfigMemory>(definition = MemoryStorageDefinition)
        factory<CountryConfigMemory>(named("Platform" + CountryConfigMemory::class.java.name), MemoryStorageDefinition)
        factory<LocalStorage>(definition = StorageDataSourceDefinition)
        factory<LocalStorage>(named("Platform" + LocalStorage::class.java.name), StorageDataSourceDefinition)
        factory<FeatureConfigSource>(definition = PreferencesDataSourceDefinition)
        factory<FeatureConfigSource>(
            named("Platform" + FeatureConfigSource::class.java.name),
            PreferencesDataSourceDefinition
        )
    }
}
