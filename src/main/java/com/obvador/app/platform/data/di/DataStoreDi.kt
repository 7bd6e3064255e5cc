package com.obvador.app.platform.data.di

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.obvador.app.platform.data.storage.AppEventStorage
import com.obvador.app.platform.data.storage.CloudConfigStorage
import com.obvador.app.platform.data.storage.CountryConfigMemory
import com.obvador.app.platform.data.storage.CountryConfigStorage
import com.obvador.app.platform.data.storage.FeatureConfigSource
import com.obvador.app.platform.data.storage.LocalStorage
import com.obvador.app.platform.di.CookieStorageDefinition
import com.obvador.app.platform.di.DataStoreDefinition
import com.obvador.app.platform.di.MemoryStorageDefinition
import com.obvador.app.platform.di.PreferencesDataSourceDefinition
import com.obvador.app.platform.di.PreferencesStorageDefinition
import com.obvador.app.platform.di.SharedPreferencesDefinition
import com.obvador.app.platform.di.SharedPreferencesStorageDefinition
import com.obvador.app.platform.di.StorageDataSourceDefinition
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the definitions of this part: each type unqualified and under "Platform" + its class name.
 */
object DataStoreDi {

    val module = module {
        single<DataStore<Preferences>>(definition = DataStoreDefinition)
        factory<DataStore<Preferences>>(named("Platform" + DataStore::class.java.name), DataStoreDefinition)
        single<SharedPreferences>(definition = SharedPreferencesDefinition)
        factory<SharedPreferences>(named("Platform" + SharedPreferences::class.java.name), SharedPreferencesDefinition)
        factory<CountryConfigStorage>(definition = SharedPreferencesStorageDefinition)
        factory<CountryConfigStorage>(named("Platform" + CountryConfigStorage::class.java.name), SharedPreferencesStorageDefinition)
        factory<CloudConfigStorage>(definition = PreferencesStorageDefinition)
        factory<CloudConfigStorage>(named("Platform" + CloudConfigStorage::class.java.name), PreferencesStorageDefinition)
        factory<AppEventStorage>(definition = CookieStorageDefinition)
        factory<AppEventStorage>(named("Platform" + AppEventStorage::class.java.name), CookieStorageDefinition)
        factory<CountryConfigMemory>(definition = MemoryStorageDefinition)
        factory<CountryConfigMemory>(named("Platform" + CountryConfigMemory::class.java.name), MemoryStorageDefinition)
        factory<LocalStorage>(definition = StorageDataSourceDefinition)
        factory<LocalStorage>(named("Platform" + LocalStorage::class.java.name), StorageDataSourceDefinition)
        factory<FeatureConfigSource>(definition = PreferencesDataSourceDefinition)
        factory<FeatureConfigSource>(named("Platform" + FeatureConfigSource::class.java.name), PreferencesDataSourceDefinition)
    }
}
