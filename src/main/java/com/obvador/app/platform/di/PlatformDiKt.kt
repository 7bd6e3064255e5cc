/*
 * Declares the platform's Koin module, which binds interfaces to the definition objects in this
 * package. For each binding, it chooses between factory, which gives a new instance per lookup,
 * and single, which caches one instance. It also owns the qualifier strings built from mapper
 * class names and exposes them through getter functions, so other code can resolve the same named
 * bindings. Callers load the module through getKoinModule. The preferences DataStore extension is
 * declared here too and registered as a single.
 */
package com.obvador.app.platform.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import com.obvador.app.platform.data.analytics.AnalyticsEventRepository
import com.obvador.app.platform.data.analytics.AnalyticsEventSource
import com.obvador.app.platform.data.memory.MemoryCountryConfigMapper
import com.obvador.app.platform.data.memory.model.MemoryCountryConfig
import com.obvador.app.platform.data.network.NetworkErrorMapper
import com.obvador.app.platform.data.network.RequestHeaders
import com.obvador.app.platform.data.network.header.AuthorizationHeaderMapper
import com.obvador.app.platform.data.network.mapper.ConnectivityMapper
import com.obvador.app.platform.data.permissions.mapper.PermissionMapper
import com.obvador.app.platform.data.preferences.mapper.CloudSettingsMapper
import com.obvador.app.platform.data.preferences.mapper.UiConfigMapper
import com.obvador.app.platform.data.storage.ResourceReader
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.app.platform.domain.repository.AssetsRepository
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.util.UuidGenerator
import com.obvador.platform.data.network.mapper.StockMapper
import com.obvador.platform.user.data.datasource.local.localstorage.LegacyUserStorage
import com.obvador.platform.user.data.datasource.local.localstorage.UserMigrator
import com.obvador.platform.user.data.datasource.local.localstorage.UserStorage
import com.obvador.platform.user.data.datasource.local.mapper.LegacyStoredUserMapper
import com.obvador.platform.user.data.datasource.local.model.StoredUser
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.user.domain.repository.UserRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Declared at top level, so every Context reads the same DataStore backed by the file named
 * settings; the library rejects a second active DataStore for one file in a process.
 */
val Context.dataStore by preferencesDataStore("settings")

/**
 * Suffixing list keeps the list mapper's qualifier distinct from the single-item mapper's
 * qualifier, which is the bare class name on the next line.
 */
private val memoryListName = "${MemoryCountryConfigMapper::class.java.name}list"
private val countryConfigMemoryMapperName = MemoryCountryConfigMapper::class.java.name
/**
 * These qualifiers are fully qualified class names, so renaming or moving one of these classes
 * changes the string; callers stay in step only by using the getters below.
 */
private val networkThrowableMapperName = NetworkErrorMapper::class.java.name
private val authorizationHeaderMapperName = AuthorizationHeaderMapper::class.java.name
private val connectionInfoMapperName = ConnectivityMapper::class.java.name
private val permissionMapperName = PermissionMapper::class.java.name
private val featureConfigMapperName = CloudSettingsMapper::class.java.name
private val uiConfigMapperName = UiConfigMapper::class.java.name

/**
 * Factory and singleton definitions for core and infrastructure components.
 */
private val koinModule = module {
    // No explicit type, so the binding is keyed by the DataStore type the extension returns; going
    // through androidApplication() ties it to the application context.
    single {
        androidApplication().dataStore
    }

    factory<ResourceReader>(definition = MemoryDataSourceDefinition)

    factory<RequestHeaders>(definition = NetworkDefinition)

    factory<StockMapper>(definition = NetworkMapperDefinition)

    factory<UuidGenerator>(definition = UtilityDefinition)

    factory<UserStorage>(definition = UserLocalStorageDaoDefinition)

    // LegacyUserMigrator resolves its mapper, legacy storage and user storage from this module, so
    // those bindings must stay registered alongside it.
    factory<UserMigrator>(definition = UserLocalStorageDefinition)

    // As single, the one legacy storage instance is shared by every migrator the factory above
    // builds.
    single<LegacyUserStorage>(definition = SharedPrefsUserStorageDefinition)

    factory<UserRepository>(definition = UserRepositoryDefinition)

    factory<LegacyStoredUserMapper>(definition = UserLocalMapperDefinition)

    // Unlike the class-name qualifiers, this one is a literal string; UserRepositoryDefinition
    // looks it up with the same literal, so both must change together.
    factory<Mapper<UserId?, StoredUser>>(
        qualifier = named("storageToDomainUserMapperName"),
        definition = UserDomainMapperDefinition
    )

    factory<AssetsRepository>(definition = ApiRepositoryDefinition)

    // The two singles below return this instance rather than a new one, so the three analytics
    // types resolve to one object; singles are created lazily, so their order here does not
    // matter.
    single<AnalyticsEventRepository>(definition = AnalyticsTrackerDefinition)

    single<AnalyticsEventSource>(definition = AnalyticsDefinition)

    single<AnalyticsRepository>(definition = AnalyticsRepositoryDefinition)

    // Resolves to a SafeListMapper whose item mapper is the binding on the next line, linked
    // through countryConfigMemoryMapperName.
    factory<ListMapper2<List<CountryConfig>, List<MemoryCountryConfig>>>(qualifier = named(memoryListName), definition = CountryConfigMapperDefinition)

    factory<Mapper<CountryConfig, MemoryCountryConfig>>(qualifier = named(countryConfigMemoryMapperName), definition = MemoryCountryConfigMapperDefinition)
}

/**
 * These accessors expose the private module and qualifier strings; resolving named bindings
 * through them keeps lookups equal to the registrations.
 */
fun getKoinModule() = koinModule
fun getNetworkThrowableMapperName() = networkThrowableMapperName
fun getAuthorizationHeaderMapperName() = authorizationHeaderMapperName
fun getConnectionInfoMapperName() = connectionInfoMapperName
fun getMemoryListName() = memoryListName
fun getCountryConfigMemoryMapperName() = countryConfigMemoryMapperName
fun getPermissionMapperName() = permissionMapperName
fun getFeatureConfigMapperName() = featureConfigMapperName
fun getUiConfigMapperName() = uiConfigMapperName
