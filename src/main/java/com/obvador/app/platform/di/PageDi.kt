/*
 * Wires CMS pages and their content blocks into Koin. PageApi and ContentBlocksApi are Retrofit
 * proxies, created on first lookup and then reused as singles. The services, repositories and
 * interactors above them are factories, so every lookup builds new ones. Their mappers are built
 * inline rather than taken from Koin.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.api.contentBlocks.apis.ContentBlocksApi
import com.obvador.app.platform.data.network.api.page.apis.PageApi
import com.obvador.app.platform.data.network.api.page.models.NetworkPage
import com.obvador.app.platform.data.network.apiservice.ContentBlocksRemoteSource
import com.obvador.app.platform.data.network.apiservice.DefaultPageService
import com.obvador.app.platform.data.network.apiservice.PageItemsApiService
import com.obvador.app.platform.data.network.apiservice.PageService
import com.obvador.app.platform.data.network.mapper.NetworkContentBlockMapper
import com.obvador.app.platform.data.network.mapper.NullSerializableMapper
import com.obvador.app.platform.data.network.mapper.PageNetworkMapper
import com.obvador.app.platform.data.repository.ContentBlocksRepositoryImpl
import com.obvador.app.platform.data.repository.PageRepositoryImpl
import com.obvador.app.platform.domain.interactor.contentblock.GetContentBlocks
import com.obvador.app.platform.domain.interactor.page.GetFirstPage
import com.obvador.app.platform.domain.interactor.page.GetPage
import com.obvador.app.platform.domain.interactor.page.GetRootPages
import com.obvador.app.platform.domain.interactor.page.GetRootPagesImpl
import com.obvador.app.platform.domain.interactor.page.GetSubPages
import com.obvador.app.platform.domain.interactor.page.GetSubPagesImpl
import com.obvador.app.platform.domain.repository.ContentBlocksRepository
import com.obvador.app.platform.domain.repository.PageRepository
import com.obvador.app.platform.mapper.ListMapper
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The CMS pages and their content blocks: the APIs, services, repositories and the page
 * interactors that the pages tab, the page detail screen and the content block screens take.
 */
object PageDi {

    val module = module {
        single<PageApi> { get<Retrofit>().create(PageApi::class.java) }
        // Only the page mapper is constructed here. The other three arguments are resolved from
        // Koin by type.
        factory<PageService> { DefaultPageService(get(), get(), PageNetworkMapper(NullSerializableMapper<NetworkPage>()), get()) }
        factory<PageRepository> { PageRepositoryImpl(get(), get()) }
        factory<GetRootPages> { GetRootPagesImpl(get()) }
        factory<GetSubPages> { GetSubPagesImpl(get()) }
        // GetPage is bound to GetFirstPage, so anyone asking for the GetPage interface receives
        // that implementation.
        factory<GetPage> { GetFirstPage(get()) }
        single<ContentBlocksApi> { get<Retrofit>().create(ContentBlocksApi::class.java) }
        // The list mapper and its NetworkContentBlockMapper are built inline for each remote
        // source. The first two arguments come from Koin by type.
        factory<PageItemsApiService> { ContentBlocksRemoteSource(get(), get(), ListMapper(NetworkContentBlockMapper())) }
        factory<ContentBlocksRepository> { ContentBlocksRepositoryImpl(get(), get()) }
        // This is registered under its concrete class with no interface binding, so callers must
        // ask for GetContentBlocks itself.
        factory { GetContentBlocks(get()) }
    }
}
