/*
 * Registers network, API, mapping and serialization definitions in one Koin module. Most types are
 * paired, once unqualified and once under "Platform" plus the class name, with both entries using
 * one definition object. Mapper entries carry only a qualifier, either from a name function or a
 * literal string, because their generic types do not tell them apart at lookup. Every entry is a
 * factory except the unqualified Moshi and Gson, which are singles.
 */
package com.obvador.app.platform.di

import com.google.gson.Gson
import com.obvador.app.platform.data.network.ErrorMapper
import com.obvador.app.platform.data.network.api.assets.apis.AssetsApi
import com.obvador.app.platform.data.network.api.mightybot.apis.MightyBotApi
import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.data.network.apiservice.PoqUserApiService
import com.obvador.app.platform.data.network.deserializer.JsonDeserializer
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.data.network.mapper.ConfigItemMapper
import com.obvador.app.platform.data.repository.RepositoryNetwork
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.networkv2.NetworkErrorMapper
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultToPoqResultMapper
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the definitions of this part: each type unqualified and under "Platform" + its class name.
 */
object AppDiModule {

    val module = module {
        // Each API and service entry is a factory, so every lookup creates a new object through
        // its definition.
        factory<MightyBotApi>(definition = MightyBotApiDefinition)
        factory<MightyBotApi>(named("Platform" + MightyBotApi::class.java.name), MightyBotApiDefinition)
        factory<AssetsApi>(definition = AssetsApiDefinition)
        factory<AssetsApi>(named("Platform" + AssetsApi::class.java.name), AssetsApiDefinition)
        factory<PoqUserApiService>(definition = AssetsServiceDefinition)
        factory<PoqUserApiService>(named("Platform" + PoqUserApiService::class.java.name), AssetsServiceDefinition)
        factory<PoqResultWrapper<PoqError>>(definition = ApiServiceDefinition)
        // The name is built from the raw PoqResultWrapper class, so the qualifier carries no trace
        // of the PoqError type argument.
        factory<PoqResultWrapper<PoqError>>(named("Platform" + PoqResultWrapper::class.java.name), ApiServiceDefinition)
        factory<NetworkErrorMapper>(definition = NetworkClientDefinition)
        factory<NetworkErrorMapper>(named("Platform" + NetworkErrorMapper::class.java.name), NetworkClientDefinition)
        factory<ErrorMapper>(definition = NetworkDataSourceDefinition)
        factory<ErrorMapper>(named("Platform" + ErrorMapper::class.java.name), NetworkDataSourceDefinition)
        // This entry is reachable only by the name that getNetworkThrowableMapperName returns;
        // there is no unqualified Mapper entry in this module.
        factory<Mapper<PoqError, Throwable>>(named(getNetworkThrowableMapperName()), ResultMapperDefinition)
        factory<RepositoryNetwork>(definition = NetworkRepositoryDefinition)
        factory<RepositoryNetwork>(named("Platform" + RepositoryNetwork::class.java.name), NetworkRepositoryDefinition)
        factory<HeaderProvider>(definition = HeaderProviderDefinition)
        factory<HeaderProvider>(named("Platform" + HeaderProvider::class.java.name), HeaderProviderDefinition)
        factory<Mapper<String?, UserId>>(named(getAuthorizationHeaderMapperName()), NetworkHeaderMapperDefinition)
        // The unqualified Moshi is one shared instance, while the named one below is a factory, so
        // each named lookup builds a separate Moshi from the same definition.
        single<Moshi>(definition = MoshiDefinition)
        factory<Moshi>(named("Platform" + Moshi::class.java.name), MoshiDefinition)
        // Gson follows the same split: one shared unqualified instance, and a fresh one for each
        // named lookup.
        single<Gson>(definition = GsonDefinition)
        factory<Gson>(named("Platform" + Gson::class.java.name), GsonDefinition)
        factory<JsonDeserializer>(definition = DeserializerDefinition)
        factory<JsonDeserializer>(named("Platform" + JsonDeserializer::class.java.name), DeserializerDefinition)
        // The three cookie mappers use fixed string qualifiers, so callers must pass exactly these
        // strings; the list and result forms are separate definitions.
        factory<Mapper<Cookie?, NetworkCookie>>(named("networkToDomainCookieMapperName"), NetworkCookieMapperDefinition)
        factory<Mapper<List<Cookie>, List<NetworkCookie>>>(
            named("networkToDomainCookieMapperListName"),
            NetworkCookieMapperFactory
        )
        factory<Mapper<PoqResult<List<Cookie>, PoqError>, PoqResult<List<NetworkCookie>, PoqError>>>(
            named("networkToDomainCookieMapperListPoqResultName"),
            CookieResultMapperFactory
        )
        // The result-to-result mapper and the config item mapper return to the paired pattern,
        // both as factories.
        factory<PoqResultToPoqResultMapper>(definition = PoqResultFactory)
        factory<PoqResultToPoqResultMapper>(
            named("Platform" + PoqResultToPoqResultMapper::class.java.name),
            PoqResultFactory
        )
        factory<ConfigItemMapper>(definition = ConfigItemMapperDefinition)
        factory<ConfigItemMapper>(named("Platform" + ConfigItemMapper::class.java.name), ConfigItemMapperDefinition)
    }
}
