/*
 * Wires the account data layer into a Koin module: a Retrofit-created AccountApi, the
 * AccountNetworkService, the UserAccountRepositoryImpl repository, the profile and request
 * mappers, and SharedPreferences-backed storage. Each binding appears twice, once under its plain
 * key and once under a qualifier built from "Platform" plus a class name. Every platform copy
 * resolves its own dependencies through the plain, unqualified keys, so the two copies differ only
 * in the key used to look them up. Dependencies are resolved by type through get() when an
 * instance is requested. The graph must also supply a Retrofit, or every AccountApi lookup fails.
 */
package com.obvador.app.platform.data.di

import com.obvador.app.platform.data.network.api.account.apis.AccountApi
import com.obvador.app.platform.data.network.api.account.models.NetworkProfile
import com.obvador.app.platform.data.network.apiservice.AccountApiService
import com.obvador.app.platform.data.network.apiservice.AccountNetworkService
import com.obvador.app.platform.data.network.concretefactory.NetworkProfileFactoryImpl
import com.obvador.app.platform.data.network.factory.NetworkProfileFactory
import com.obvador.app.platform.data.network.mapper.AccessTokenNetworkMapper
import com.obvador.app.platform.data.network.mapper.CookieMapper
import com.obvador.app.platform.data.network.mapper.CookieMapperImpl
import com.obvador.app.platform.data.network.mapper.CreateProfileRequestMapper
import com.obvador.app.platform.data.network.mapper.CreateProfileRequestMapperImpl
import com.obvador.app.platform.data.network.mapper.DomainProfileToNetworkMapper
import com.obvador.app.platform.data.network.mapper.ItemMapperImpl
import com.obvador.app.platform.data.network.mapper.LoginRequestMapper
import com.obvador.app.platform.data.network.mapper.LoginRequestMapperImpl
import com.obvador.app.platform.data.network.mapper.NetworkProfileMapper
import com.obvador.app.platform.data.network.mapper.NullSerializableMapper
import com.obvador.app.platform.data.network.mapper.UpdateProfileRequestMapper
import com.obvador.app.platform.data.network.mapper.UpdateProfileRequestMapperImpl
import com.obvador.app.platform.data.preferences.SharedPreferencesAccountStorage
import com.obvador.app.platform.data.preferences.SharedPreferencesSessionStorage
import com.obvador.app.platform.data.repository.AccountConfigRepositoryImpl
import com.obvador.app.platform.data.repository.UserAccountRepositoryImpl
import com.obvador.app.platform.data.storage.AccountConfigStorage
import com.obvador.app.platform.data.storage.AccountStorage
import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.domain.interactor.authentication.AuthenticationSetup
import com.obvador.app.platform.domain.repository.AccountConfigRepository
import com.obvador.app.platform.domain.repository.AccountRepository
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.Mapper
import dagger.Lazy
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import java.io.Serializable

/**
 * The fully qualified class name of DomainProfileToNetworkMapper, used as the qualifier for the
 * Mapper<NetworkProfile, Profile> binding that both CreateProfileRequestMapper bindings look up.
 */
val profileMapperName: String = DomainProfileToNetworkMapper::class.java.name

/**
 * The qualifier for the Mapper<Profile, NetworkProfile> binding. Because every Mapper binding here
 * is named, AccountNetworkService must ask for it by this name.
 */
val profileNetworkMapperName: String = NetworkProfileMapper::class.java.name

/**
 * Account data module.
 * Each dependency is registered twice: once as given and once under a "Platform"-prefixed qualifier.
 */
val module: Module = module {

    // The Lazy is built with SAM conversion over a lambda, so AuthenticationSetup is only resolved
    // when get() is called on the Lazy. The lambda keeps nothing, so each get() call resolves
    // again.
    factory<Lazy<AuthenticationSetup>>(named("lazyLogoutUseCaseName")) { Lazy { get<AuthenticationSetup>() } }
    // The qualifier joins the literal with the Lazy class name, for example
    // "lazyLogoutUseCaseNamePlatformdagger.Lazy". Like the plain copy, it wraps the unqualified
    // AuthenticationSetup.
    factory<Lazy<AuthenticationSetup>>(named("lazyLogoutUseCaseNamePlatform" + Lazy::class.java.name)) { Lazy { get<AuthenticationSetup>() } }

    // AccountRepository is bound as a factory and this lambda caches nothing, so each get() on the
    // Lazy builds a new UserAccountRepositoryImpl.
    factory<Lazy<AccountRepository>> { Lazy { get<AccountRepository>() } }
    factory<Lazy<AccountRepository>>(named("Platform" + Lazy::class.java.name)) { Lazy { get<AccountRepository>() } }

    // The five constructor arguments are resolved by the parameter types of
    // UserAccountRepositoryImpl, all without qualifiers.
    factory<AccountRepository> {
        UserAccountRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // It uses the same unqualified dependencies as the plain binding, not their Platform-named
    // copies.
    factory<AccountRepository>(named("Platform" + AccountRepository::class.java.name)) {
        UserAccountRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Only the fourth argument needs a qualifier: the Profile-to-NetworkProfile mapper. The other
    // five are resolved by type.
    factory<AccountApiService> {
        AccountNetworkService(
            get(),
            get(),
            get(),
            get(named(profileNetworkMapperName)),
            get(),
            get()
        )
    }
    factory<AccountApiService>(named("Platform" + AccountApiService::class.java.name)) {
        AccountNetworkService(
            get(),
            get(),
            get(),
            get(named(profileNetworkMapperName)),
            get(),
            get()
        )
    }

    // It takes the null-serializable custom mapper by its literal name, plus one dependency
    // resolved by type.
    factory<Mapper<Profile, NetworkProfile>>(named(profileNetworkMapperName)) {
        NetworkProfileMapper(get(named("poqProfileNetworkMapperCustomMapperName")), get())
    }
    // The qualifier is profileNetworkMapperName followed by "Platform" and then
    // "com.obvador.app.platform.mapper.Mapper".
    factory<Mapper<Profile, NetworkProfile>>(named(profileNetworkMapperName + "Platform" + Mapper::class.java.name)) {
        NetworkProfileMapper(get(named("poqProfileNetworkMapperCustomMapperName")), get())
    }

    // This literal name must match the one NetworkProfileMapper's bindings request.
    factory<CustomMapper<Serializable?, NetworkProfile>>(named("poqProfileNetworkMapperCustomMapperName")) {
        NullSerializableMapper()
    }
    factory<CustomMapper<Serializable?, NetworkProfile>>(named("poqProfileNetworkMapperCustomMapperNamePlatform" + CustomMapper::class.java.name)) {
        NullSerializableMapper()
    }

    // APIs
    single { get<Retrofit>().create(AccountApi::class.java) }
    // The plain AccountApi is a single, so one Retrofit proxy is shared. This Platform copy is a
    // factory and calls Retrofit.create on every resolution.
    factory(named("Platform" + AccountApi::class.java.name)) { get<Retrofit>().create(AccountApi::class.java) }

    // Request Mappers
    factory<CreateProfileRequestMapper> { CreateProfileRequestMapperImpl(get(named(profileMapperName))) }
    // Both request-mapper bindings take the mapper registered under profileMapperName, not the
    // Profile-to-NetworkProfile one.
    factory<CreateProfileRequestMapper>(named("Platform" + CreateProfileRequestMapper::class.java.name)) { CreateProfileRequestMapperImpl(get(named(profileMapperName))) }

    // DomainProfileToNetworkMapper gets two dependencies, both resolved by type.
    factory<Mapper<NetworkProfile, Profile>>(named(profileMapperName)) { DomainProfileToNetworkMapper(get(), get()) }
    factory<Mapper<NetworkProfile, Profile>>(named(profileMapperName + "Platform" + Mapper::class.java.name)) { DomainProfileToNetworkMapper(get(), get()) }
    factory<NetworkProfileFactory> { NetworkProfileFactoryImpl() }
    factory<NetworkProfileFactory>(named("Platform" + NetworkProfileFactory::class.java.name)) { NetworkProfileFactoryImpl() }
    factory<CookieMapper> { CookieMapperImpl() }
    factory<CookieMapper>(named("Platform" + CookieMapper::class.java.name)) { CookieMapperImpl() }
    factory<UpdateProfileRequestMapper> { UpdateProfileRequestMapperImpl() }
    factory<UpdateProfileRequestMapper>(named("Platform" + UpdateProfileRequestMapper::class.java.name)) { UpdateProfileRequestMapperImpl() }
    factory<LoginRequestMapper> { LoginRequestMapperImpl() }
    factory<LoginRequestMapper>(named("Platform" + LoginRequestMapper::class.java.name)) { LoginRequestMapperImpl() }
    // AccessTokenNetworkMapper requests are served by ItemMapperImpl.
    factory<AccessTokenNetworkMapper> { ItemMapperImpl() }
    factory<AccessTokenNetworkMapper>(named("Platform" + AccessTokenNetworkMapper::class.java.name)) { ItemMapperImpl() }

    // Storage
    factory<AccountStorage> { SharedPreferencesSessionStorage(get()) }
    // Each resolution creates a new SharedPreferencesSessionStorage over the dependency resolved
    // by type.
    factory<AccountStorage>(named("Platform" + AccountStorage::class.java.name)) { SharedPreferencesSessionStorage(get()) }

    // As a single, this repository is created once and shared, and its dependency is resolved once
    // at that time.
    single<AccountConfigRepository> { AccountConfigRepositoryImpl(get()) }
    // Unlike the plain binding, this copy is a factory, so each resolution builds a new
    // AccountConfigRepositoryImpl.
    factory<AccountConfigRepository>(named("Platform" + AccountConfigRepository::class.java.name)) { AccountConfigRepositoryImpl(get()) }
    // As a single, the storage and its two dependencies, resolved by type, are created once and
    // reused.
    single<AccountConfigStorage> { SharedPreferencesAccountStorage(get(), get()) }
    factory<AccountConfigStorage>(named("Platform" + AccountConfigStorage::class.java.name)) { SharedPreferencesAccountStorage(get(), get()) }

}
