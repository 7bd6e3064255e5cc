/*
 * Registers Koin definitions for country configuration mapping, caching, storage and repositories,
 * plus analytics and app-event wiring. The module's declaration object hands the new module to a
 * helper that registers everything. Several definitions wrap a counterpart looked up under a
 * "Platform"-prefixed qualifier. Unqualified lookups inside the definitions resolve to other
 * definitions registered here, such as the cache single and the storage factory.
 */
package com.obvador.app.client.di.module.core

import com.obvador.app.client.data.analytics.AnalyticsEventPublisher
import com.obvador.app.client.data.datasource.network.model.LiverpoolFCCountryConfig
import com.obvador.app.client.data.mapper.CountryConfigMapper
import com.obvador.app.client.data.preferences.AppEventPreferences
import com.obvador.app.client.data.repository.AppEventRepositoryImpl
import com.obvador.app.client.data.repository.CountryConfigRepositoryImpl
import com.obvador.app.client.data.repository.LiverpoolFCCountryConfigRepository
import com.obvador.app.client.data.storage.CountryConfigListCache
import com.obvador.app.client.data.storage.CountryConfigStorage as CountryConfigPreferencesStorage
import com.obvador.app.client.domain.repository.AppEventRepository as ClientAppEventRepository
import com.obvador.app.client.domain.repository.ClientCountryConfigRepository
import com.obvador.app.platform.data.analytics.AnalyticsEventSource
import com.obvador.app.platform.data.storage.AppEventStorage
import com.obvador.app.platform.data.storage.CountryConfigMemory
import com.obvador.app.platform.data.storage.CountryConfigStorage
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.app.platform.domain.repository.AppEventRepository
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object CoreModule {

    /**
     * The false argument leaves createdAtStart off, so singles here are built on first lookup
     * rather than when Koin starts.
     */
    val module: Module = org.koin.dsl.module(false, CoreModuleDefinition)

    // region CoreModuleDefinition
    private object CoreModuleDefinition : Function1<Module, Unit> {
        // Koin calls this with the module being built, since the object stands in for the
        // module-declaration lambda.
        override fun invoke(coreModule: Module) {
            defineDependencies(coreModule)
        }
    }
    // endregion

    // region Functions
    private fun defineDependencies(coreModule: Module) {
        coreModule.factory<Mapper<CountryConfig?, LiverpoolFCCountryConfig>>(named(NetworkCountryConfigToCountryConfigMapperName)) { CountryConfigMapper(get()) }
        // Registered as a factory, so each lookup builds a new list mapper around a freshly
        // resolved single-item mapper.
        coreModule.factory<ListMapper2<List<CountryConfig>, List<LiverpoolFCCountryConfig>>>(named(NetworkCountryConfigToCountryConfigListMapperName)) {
            // The single-item mapper is fetched by its named qualifier; an unqualified get would
            // not match the named factory above.
            val mapper = SafeListMapper<CountryConfig?, LiverpoolFCCountryConfig>(get(named(NetworkCountryConfigToCountryConfigMapperName)))
            // A network country with no stored configuration is not offered.
            object : ListMapper2<List<CountryConfig>, List<LiverpoolFCCountryConfig>> {
                override fun map(origin: List<LiverpoolFCCountryConfig>) = mapper.map(origin).filterNotNull()
            }
        }
        // The unqualified memory and repository arguments resolve to the CountryConfigListCache
        // and CountryConfigRepositoryImpl singles below, so this repository shares one cache
        // instance with them.
        coreModule.single<ClientCountryConfigRepository> {
            LiverpoolFCCountryConfigRepository(
                countryConfigApiService = get(),
                authenticationHeadersFactory = get(),
                countryConfigMapper = get(named(NetworkCountryConfigToCountryConfigListMapperName)),
                countryConfigMemory = get(),
                countryConfigRepository = get()
            )
        }

        // Storage
        coreModule.single<CountryConfigMemory> { CountryConfigListCache(get<CountryConfigMemory>(named("Platform${CountryConfigMemory::class.java.name}"))) }
        // Storage resolves to the unqualified preferences-backed factory below, and memory to the
        // same cache single used by the client repository.
        coreModule.single<CountryConfigRepository> { CountryConfigRepositoryImpl(countryConfigStorage = get(), countryConfigMemory = get()) }

        // A new preferences storage is built on each lookup, wrapping whatever is registered under
        // the "Platform"-plus-class-name qualifier.
        coreModule.factory<CountryConfigStorage> { CountryConfigPreferencesStorage(delegate = get(named("Platform${CountryConfigStorage::class.java.name}")), sharedPreferences = get()) }

        // Events
        // Each analytics type is registered as a single and also as a factory under its "Platform" qualifier
        coreModule.single { AnalyticsEventPublisher(getCurrentCountryConfig = get()) }
        // Unlike the single above, this factory builds a separate publisher on every lookup.
        coreModule.factory(named("Platform${AnalyticsEventPublisher::class.java.name}")) { AnalyticsEventPublisher(getCurrentCountryConfig = get()) }
        coreModule.single<AnalyticsRepository> { get<AnalyticsEventPublisher>() }
        // The unqualified get returns the shared single publisher, not the qualified factory, so
        // this qualified lookup still yields the same instance as the unqualified one.
        coreModule.factory<AnalyticsRepository>(named("Platform${AnalyticsRepository::class.java.name}")) { get<AnalyticsEventPublisher>() }
        coreModule.single<AnalyticsEventSource> { get<AnalyticsEventPublisher>() }
        coreModule.factory<AnalyticsEventSource>(named("Platform${AnalyticsEventSource::class.java.name}")) { get<AnalyticsEventPublisher>() }

        // The client storage type is written out in full because the imported AppEventStorage name
        // refers to the platform type.
        coreModule.factory<com.obvador.app.client.data.preferences.AppEventStorage> { AppEventPreferences(storage = get(named("Platform${AppEventStorage::class.java.name}")), preferences = get()) }
        coreModule.factory<ClientAppEventRepository> { AppEventRepositoryImpl(delegate = get(named("Platform${AppEventRepository::class.java.name}")), appEventStorage = get()) }
    }
    // endregion

    // region NamedMappers
    private const val NetworkCountryConfigToCountryConfigMapperName = "NetworkCountryConfigToCountryConfigMapperName"
    /**
     * Each qualifier's value equals its constant name and is used for both registration and
     * lookup, so the two always match.
     */
    private const val NetworkCountryConfigToCountryConfigListMapperName = "NetworkCountryConfigToCountryConfigListMapperName"
    // endregion
}
