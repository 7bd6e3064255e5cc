/*
 * Wires link resolution into Koin. Each LinkRepository lookup runs linkRepository, which builds a
 * fresh DeepLinkMapper from the built-in mappers, the client mapper found under qualifierName and
 * the shared additionalDeepLinkMappers list. The custom data mappers of the network link mappers
 * are resolved through the two name constants, so their definitions and lookups must keep the same
 * strings. Only LinksApi is a single, created once from the Koin Retrofit instance.
 */
package com.obvador.platform.component.links.data.di

import com.obvador.app.platform.mapper.EmptyMapMapper
import com.obvador.app.platform.mapper.MapToNullMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.data.datasource.network.api.LinksApi
import com.obvador.platform.component.links.data.datasource.network.apiservice.LinksApiService
import com.obvador.platform.component.links.data.datasource.network.apiservice.LinksApiServiceImpl
import com.obvador.platform.component.links.data.datasource.network.mapper.NetworkUriLinkMapper
import com.obvador.platform.component.links.data.datasource.network.mapper.NetworkWebUrlMapper
import com.obvador.platform.component.links.data.mapper.AdditionalDeepLinkMapper
import com.obvador.platform.component.links.data.mapper.CategoryListDeepLinkMapper
import com.obvador.platform.component.links.data.mapper.ClientDeepLinkMapper
import com.obvador.platform.component.links.data.mapper.DeepLinkMapper
import com.obvador.platform.component.links.data.mapper.LookBookDeepLinkMapper
import com.obvador.platform.component.links.data.mapper.PageDeepLinkMapper
import com.obvador.platform.component.links.data.mapper.ProductDeepLinkMapper
import com.obvador.platform.component.links.data.mapper.StoreDeepLinkMapper
import com.obvador.platform.component.links.data.repository.RemoteLinkRepository
import com.obvador.platform.component.links.data.util.AndroidUriParser
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.repository.LinkRepository
import com.obvador.platform.component.links.domain.util.UriHelper
import com.obvador.platform.poqresult.PoqResultMapper
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The mappers of the deep links that other features add (swipe to like, Airship). Every
 * DeepLinkMapper built here is handed this list, so links registered later are mapped too.
 */
val additionalDeepLinkMappers = ArrayList<AdditionalDeepLinkMapper>()

/**
 * The client's deep link mapper stands under this name; the platform's own under this name +
 * "Platform" + the Mapper class name.
 */
private val qualifierName: String = ClientDeepLinkMapper::class.java.name
/**
 * Used by both the definition in module and the lookup in linkRepository. Changing the string in
 * one place only makes the lookup throw when a LinkRepository is built.
 */
private const val URI_LINK_CUSTOM_MAPPER_NAME = "UriLinkCustomMapToAnyMapperName"
private const val WEB_URL_CUSTOM_MAPPER_NAME = "WebUrlCustomAnyToMapMapperName"

/**
 * Exposes the private client mapper name, so another module can register its own ClientDeepLink
 * mapper under it and have deepLinkMapper pick that one up.
 */
fun getQualifierName(): String = qualifierName

/**
 * Links API, service and repository, each registered unqualified and under "Platform" + its class
 * name.
 */
object LinksDataModule {

    private fun Scope.deepLinkMapper(): Mapper<DeepLink?, UriLink> {
        // One UriHelper is resolved and handed to DeepLinkMapper and to all five built-in mappers,
        // so they all parse with the same instance.
        val uriHelper = get<UriHelper>()
        // The client mapper comes from the plain qualifierName, not from the "Platform" name, so
        // whatever definition holds qualifierName is the one used.
        return DeepLinkMapper(
            uriHelper,
            CategoryListDeepLinkMapper(uriHelper),
            LookBookDeepLinkMapper(uriHelper),
            StoreDeepLinkMapper(uriHelper),
            PageDeepLinkMapper(uriHelper),
            ProductDeepLinkMapper(uriHelper),
            get(named(qualifierName)),
            additionalDeepLinkMappers
        )
    }

    private fun Scope.linkRepository(): LinkRepository {
        // Every LinkRepository gets a new DeepLinkMapper and a new set of built-in mappers. The
        // two plain get() arguments resolve to their unqualified definitions.
        return RemoteLinkRepository(
            deepLinkMapper(),
            get(),
            get(),
            PoqResultMapper(NetworkUriLinkMapper(get(named(URI_LINK_CUSTOM_MAPPER_NAME)), get())),
            NetworkWebUrlMapper(get(named(WEB_URL_CUSTOM_MAPPER_NAME)))
        )
    }

    val module = module {
        // A single, so the Retrofit proxy for LinksApi is created once and then reused.
        single<LinksApi> { get<Retrofit>().create(LinksApi::class.java) }
        factory<LinksApiService> { LinksApiServiceImpl(get(), get()) }
        factory<LinksApiService>(named("Platform" + LinksApiService::class.java.name)) { LinksApiServiceImpl(get(), get()) }
        factory<UriHelper> { AndroidUriParser() }
        factory<UriHelper>(named("Platform" + UriHelper::class.java.name)) { AndroidUriParser() }
        factory<Mapper<DeepLink.ClientDeepLink?, UriLink>>(named(qualifierName)) { ClientDeepLinkMapper() }
        // deepLinkMapper does not use this copy, since it looks up only qualifierName.
        factory<Mapper<DeepLink.ClientDeepLink?, UriLink>>(named(qualifierName + "Platform" + Mapper::class.java.name)) {
            ClientDeepLinkMapper()
        }
        factory<Mapper<Any?, Map<String, Any>>>(named(URI_LINK_CUSTOM_MAPPER_NAME)) { MapToNullMapper() }
        factory<Mapper<Map<String, Any>, Any>>(named(WEB_URL_CUSTOM_MAPPER_NAME)) { EmptyMapMapper() }
        // Registered only under the DeepLinkMapper class name, so a lookup without that qualifier
        // does not find it. Each lookup runs deepLinkMapper and builds a new mapper.
        factory<Mapper<DeepLink?, UriLink>>(named(DeepLinkMapper::class.java.name)) { deepLinkMapper() }
        factory<LinkRepository> { linkRepository() }
        factory<LinkRepository>(named("Platform" + LinkRepository::class.java.name)) { linkRepository() }
    }
}
