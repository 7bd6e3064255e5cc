/*
 * Registers with Koin the objects that account registration and authentication need. Web account
 * events come from the bridge in the web checkout scope and feed the registration interactor. The
 * authentication repository is built from many resolved services and mappers and answers to two
 * repository interfaces. Every definition is a factory, so each lookup builds a new instance, and
 * two result mappers share one named authentication mapper.
 */
package com.obvador.app.client.di.module.account.register

import android.content.SharedPreferences
import com.obvador.app.client.data.datasource.network.mapper.AuthenticationResultMapper
import com.obvador.app.client.data.datasource.network.mapper.CredentialsAuthenticationResultMapper
import com.obvador.app.client.data.datasource.network.mapper.LiverpoolFCAuthenticationMapper
import com.obvador.app.client.data.datasource.network.mapper.UserAuthenticationResultMapper
import com.obvador.app.client.data.datasource.network.mapper.UserAuthenticationResultMapperImpl
import com.obvador.app.client.data.datasource.network.model.LiverpoolFCNetworkAuthentication
import com.obvador.app.client.data.datasource.webview.bridge.WebViewEventMapper
import com.obvador.app.client.data.mapper.SsoCookieMapper
import com.obvador.app.client.data.repository.AuthenticationRepositoryImpl
import com.obvador.app.client.data.repository.WebAccountEventRepositoryImpl
import com.obvador.app.client.data.storage.CookieStore
import com.obvador.app.client.data.storage.EncryptedCookieStorage
import com.obvador.app.client.domain.interactor.WebRegistrationInteractor
import com.obvador.app.client.domain.interactor.WebRegistrationProvider
import com.obvador.app.client.domain.repository.AccountRepository
import com.obvador.app.client.domain.repository.WebAccountEventRepository
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.AuthenticationToUserMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.AuthenticationUserMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.component.account.domain.repository.UserRepository
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.component.webcheckout.data.datasource.webview.model.WebViewEvent
import com.obvador.platform.component.webcheckout.domain.di.WebCheckoutDi
import com.obvador.platform.encryption.TextEncryptor
import com.squareup.moshi.Moshi
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * SharedPreferences, TextEncryptor, Moshi, the platform UserRepository and the named credential
 * mappers are not defined here, so another loaded module must provide them or Koin fails when
 * these factories run.
 */
val registerInteractorModule: Module = module {

    // The bridge is fetched from WebCheckoutDi's scope on each resolution, not from this module's
    // graph.
    factory<WebAccountEventRepository> { WebAccountEventRepositoryImpl(WebCheckoutDi.getScope().get<WebViewCheckoutBridge>()) }

    factory<WebRegistrationProvider> {
        WebRegistrationInteractor(get<WebAccountEventRepository>())
    }

    // The qualifier means only lookups that ask for this exact name get this mapper; an
    // unqualified Mapper lookup does not.
    factory<Mapper<Any, WebViewEvent>>(named("customEventMapperName")) { WebViewEventMapper() }

    // Pairs the SharedPreferences instance with a TextEncryptor, both resolved from the graph.
    factory<CookieStore> { EncryptedCookieStorage(get<SharedPreferences>(), get<TextEncryptor>()) }

    // Because of binds, lookups for AccountRepository and UserRepository each get a fresh instance
    // from this one factory.
    factory {
        // The platform implementation is registered under "Platform" + its class name
        val platformQualifier = StringQualifier("")
        // The accountRepository lookup name joins the qualifier value, "Platform" and
        // UserRepository's fully qualified class name, so it reaches a separately named definition
        // rather than this factory's unqualified UserRepository binding; other arguments resolve
        // by type, except the two credential mappers fetched by name.
        AuthenticationRepositoryImpl(
            accountRepository = get<UserRepository>(
                named("${platformQualifier.value}Platform${UserRepository::class.java.name}")
            ),
            customAccountStorage = get(),
            accountApiService = get(),
            authenticationHeadersFactory = get(),
            domainToNetworkCredentialsMapper = get(named("domainToNetworkCredentialsMapperName")),
            domainToNetworkRefreshTokenRequestMapper = get(named("domainToNetworkRefreshTokenRequestMapper")),
            customNetworkToDomainRefreshTokenPoqResultMapper = get(),
            networkToDomainAuthenticationPoqResultMapper = get(),
            firebaseAnalytics = get(),
            sSoCookieMapper = get(),
        )
    } binds arrayOf(AccountRepository::class, UserRepository::class)

    // Both result mappers below look this up by name, so renaming it means changing all three
    // strings.
    factory<Mapper<NetworkAuthentication, LiverpoolFCNetworkAuthentication>>(
        named("NetworkToCustomAuthenticationMapperName")
    ) { LiverpoolFCAuthenticationMapper() }

    // Combines a type-resolved AuthenticationToUserMapper with the named custom mapper.
    factory<AuthenticationResultMapper> {
        CredentialsAuthenticationResultMapper(
            networkToDomainAuthenticationMapper = get<AuthenticationToUserMapper>(),
            authenticationMapper = get(named("NetworkToCustomAuthenticationMapperName"))
        )
    }

    factory<UserAuthenticationResultMapper> {
        UserAuthenticationResultMapperImpl(
            mapper = get<AuthenticationUserMapper>(),
            customNetworkAuthenticationMapper = get(named("NetworkToCustomAuthenticationMapperName"))
        )
    }

    // The Moshi instance comes from the graph, so this mapper uses whatever adapters that instance
    // was built with.
    factory<SsoCookieMapper> { SsoCookieMapper(moshi = get<Moshi>()) }

}
