/*
 * Registers the stories data layer in Koin. It covers the Retrofit API, the Room DAO for seen
 * stories, the local storage, the API service and the repository. It also covers the mappers from
 * network carousels, stories, cards, card actions and card products to the domain, and the mappers
 * between stored and domain seen stories. The API is a single; every other binding is a factory,
 * so each lookup builds a new instance. All constructor arguments are resolved by type from
 * unqualified bindings, so the "Platform"-named copies exist only for callers that ask for that
 * name. The API, the DAO, the carousel custom data mapper and the two seen-story custom data
 * mappers have no named copy.
 */
package com.obvador.platform.component.stories.data.di

import com.obvador.platform.component.data.datasource.local.database.RoomPoqDatabase
import com.obvador.platform.component.stories.data.datasource.local.dao.StorySeenDao
import com.obvador.platform.component.stories.data.datasource.local.localstorage.RoomStoriesLocalStorage
import com.obvador.platform.component.stories.data.datasource.local.localstorage.StoriesLocalStorage
import com.obvador.platform.component.stories.data.datasource.local.mapper.DomainToLocalStorySeenCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.local.mapper.DomainToLocalStorySeenMapper
import com.obvador.platform.component.stories.data.datasource.local.mapper.DomainToLocalStorySeenMapperImpl
import com.obvador.platform.component.stories.data.datasource.local.mapper.LocalToDomainStorySeenListMapper
import com.obvador.platform.component.stories.data.datasource.local.mapper.LocalToDomainStorySeenListMapperImpl
import com.obvador.platform.component.stories.data.datasource.local.mapper.LocalToDomainStorySeenCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.local.mapper.LocalToDomainStorySeenMapper
import com.obvador.platform.component.stories.data.datasource.local.mapper.NullDomainToLocalStorySeenCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.local.mapper.NullLocalToDomainStorySeenCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.local.mapper.LocalToDomainStorySeenMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.api.StoriesApi
import com.obvador.platform.component.stories.data.datasource.network.apiservice.PoqStoriesApiService
import com.obvador.platform.component.stories.data.datasource.network.apiservice.StoriesApiService
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoriesCarouselMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoriesCarouselMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoriesCarouselResultMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoriesCarouselResultMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardActionCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardActionMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardActionMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardListMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardListMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardProductListMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardProductListMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardProductMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCardProductMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryListMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryListMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoryMapperImpl
import com.obvador.platform.component.stories.data.datasource.network.mapper.NetworkToDomainStoriesCarouselCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NullStoriesCarouselCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NullStoryCardActionCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NullStoryCardCustomDataMapper
import com.obvador.platform.component.stories.data.datasource.network.mapper.NullStoryCustomDataMapper
import com.obvador.platform.component.stories.data.repository.PoqStoriesRepository
import com.obvador.platform.component.stories.domain.repository.StoriesRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Stories API, storage, repository and mappers, each registered unqualified and under "Platform" + its class name.
 */
object StoriesDataDi {

    val module = module {
        // One API proxy is created from the container's Retrofit on first lookup and shared
        // afterwards.
        single<StoriesApi> { get<Retrofit>().create(StoriesApi::class.java) }
        // The DAO is fetched from the RoomPoqDatabase binding on every lookup, so that database
        // must be registered in the same container.
        factory<StorySeenDao> { get<RoomPoqDatabase>().getStoriesDao() }
        // Six constructor arguments, each resolved by its parameter type. get() without a
        // qualifier only ever resolves unqualified bindings.
        factory<StoriesRepository> { PoqStoriesRepository(get(), get(), get(), get(), get(), get()) }
        // The qualifier is "Platform" followed directly by
        // "com.obvador.platform.component.stories.domain.repository.StoriesRepository". This copy
        // builds its own repository and does not delegate to the binding above.
        factory<StoriesRepository>(named("Platform" + StoriesRepository::class.java.name)) {
            PoqStoriesRepository(get(), get(), get(), get(), get(), get())
        }
        // Two arguments resolved by type. The named copy repeats the same construction, so a
        // change to the constructor must be made in both places.
        factory<StoriesApiService> { PoqStoriesApiService(get(), get()) }
        factory<StoriesApiService>(named("Platform" + StoriesApiService::class.java.name)) {
            PoqStoriesApiService(get(), get())
        }
        // Registered only without a qualifier. NullStoriesCarouselCustomDataMapper returns null
        // for any carousel, including a null one.
        factory<NetworkToDomainStoriesCarouselCustomDataMapper> { NullStoriesCarouselCustomDataMapper() }
        // Unlike the carousel custom data mapper above, the story custom data mapper also has a
        // "Platform"-named copy.
        factory<NetworkToDomainStoryCustomDataMapper> { NullStoryCustomDataMapper() }
        factory<NetworkToDomainStoryCustomDataMapper>(named("Platform" + NetworkToDomainStoryCustomDataMapper::class.java.name)) {
            NullStoryCustomDataMapper()
        }
        // The card product mapper takes no arguments.
        factory<NetworkToDomainStoryCardProductMapper> { NetworkToDomainStoryCardProductMapperImpl() }
        factory<NetworkToDomainStoryCardProductMapper>(named("Platform" + NetworkToDomainStoryCardProductMapper::class.java.name)) {
            NetworkToDomainStoryCardProductMapperImpl()
        }
        // Both arguments of the card mapper are resolved by type.
        factory<NetworkToDomainStoryCardMapper> { NetworkToDomainStoryCardMapperImpl(get(), get()) }
        factory<NetworkToDomainStoryCardMapper>(named("Platform" + NetworkToDomainStoryCardMapper::class.java.name)) {
            NetworkToDomainStoryCardMapperImpl(get(), get())
        }
        // The carousel mapper takes two arguments resolved by type; replacing the unqualified
        // binding of either argument type changes what this mapper receives.
        factory<NetworkToDomainStoriesCarouselMapper> { NetworkToDomainStoriesCarouselMapperImpl(get(), get()) }
        factory<NetworkToDomainStoriesCarouselMapper>(named("Platform" + NetworkToDomainStoriesCarouselMapper::class.java.name)) {
            NetworkToDomainStoriesCarouselMapperImpl(get(), get())
        }
        // The card action custom data mapper is bound both with no qualifier and under its
        // "Platform" name.
        factory<NetworkToDomainStoryCardActionCustomDataMapper> { NullStoryCardActionCustomDataMapper() }
        factory<NetworkToDomainStoryCardActionCustomDataMapper>(named("Platform" + NetworkToDomainStoryCardActionCustomDataMapper::class.java.name)) {
            NullStoryCardActionCustomDataMapper()
        }
        // The story list mapper has one argument, resolved by type.
        factory<NetworkToDomainStoryListMapper> { NetworkToDomainStoryListMapperImpl(get()) }
        factory<NetworkToDomainStoryListMapper>(named("Platform" + NetworkToDomainStoryListMapper::class.java.name)) {
            NetworkToDomainStoryListMapperImpl(get())
        }
        // The carousel result mapper has one argument, resolved by type.
        factory<NetworkToDomainStoriesCarouselResultMapper> { NetworkToDomainStoriesCarouselResultMapperImpl(get()) }
        factory<NetworkToDomainStoriesCarouselResultMapper>(named("Platform" + NetworkToDomainStoriesCarouselResultMapper::class.java.name)) {
            NetworkToDomainStoriesCarouselResultMapperImpl(get())
        }
        // The card action mapper takes two arguments resolved by type.
        factory<NetworkToDomainStoryCardActionMapper> { NetworkToDomainStoryCardActionMapperImpl(get(), get()) }
        factory<NetworkToDomainStoryCardActionMapper>(named("Platform" + NetworkToDomainStoryCardActionMapper::class.java.name)) {
            NetworkToDomainStoryCardActionMapperImpl(get(), get())
        }
        // The card custom data mapper is bound both with no qualifier and under its "Platform"
        // name.
        factory<NetworkToDomainStoryCardCustomDataMapper> { NullStoryCardCustomDataMapper() }
        factory<NetworkToDomainStoryCardCustomDataMapper>(named("Platform" + NetworkToDomainStoryCardCustomDataMapper::class.java.name)) {
            NullStoryCardCustomDataMapper()
        }
        // The card list mapper has one argument, resolved by type.
        factory<NetworkToDomainStoryCardListMapper> { NetworkToDomainStoryCardListMapperImpl(get()) }
        factory<NetworkToDomainStoryCardListMapper>(named("Platform" + NetworkToDomainStoryCardListMapper::class.java.name)) {
            NetworkToDomainStoryCardListMapperImpl(get())
        }
        // The card product list mapper has one argument, resolved by type.
        factory<NetworkToDomainStoryCardProductListMapper> { NetworkToDomainStoryCardProductListMapperImpl(get()) }
        factory<NetworkToDomainStoryCardProductListMapper>(named("Platform" + NetworkToDomainStoryCardProductListMapper::class.java.name)) {
            NetworkToDomainStoryCardProductListMapperImpl(get())
        }
        // The story mapper takes two arguments resolved by type.
        factory<NetworkToDomainStoryMapper> { NetworkToDomainStoryMapperImpl(get(), get()) }
        factory<NetworkToDomainStoryMapper>(named("Platform" + NetworkToDomainStoryMapper::class.java.name)) {
            NetworkToDomainStoryMapperImpl(get(), get())
        }
        // The mapper from a stored list of seen stories to the domain has one argument, resolved
        // by type.
        factory<LocalToDomainStorySeenListMapper> { LocalToDomainStorySeenListMapperImpl(get()) }
        factory<LocalToDomainStorySeenListMapper>(named("Platform" + LocalToDomainStorySeenListMapper::class.java.name)) {
            LocalToDomainStorySeenListMapperImpl(get())
        }
        // The mapper from a domain seen story to its stored form has one argument, resolved by
        // type.
        factory<DomainToLocalStorySeenMapper> { DomainToLocalStorySeenMapperImpl(get()) }
        factory<DomainToLocalStorySeenMapper>(named("Platform" + DomainToLocalStorySeenMapper::class.java.name)) {
            DomainToLocalStorySeenMapperImpl(get())
        }
        // The mapper from a single stored seen story to the domain has one argument, resolved by
        // type.
        factory<LocalToDomainStorySeenMapper> { LocalToDomainStorySeenMapperImpl(get()) }
        factory<LocalToDomainStorySeenMapper>(named("Platform" + LocalToDomainStorySeenMapper::class.java.name)) {
            LocalToDomainStorySeenMapperImpl(get())
        }
        // NullDomainToLocalStorySeenCustomDataMapper returns null for any custom data, including
        // null, and has no named copy.
        factory<DomainToLocalStorySeenCustomDataMapper> { NullDomainToLocalStorySeenCustomDataMapper() }
        // The read direction returns null for any stored map, so no seen story read back carries
        // custom data. Only the unqualified binding exists.
        factory<LocalToDomainStorySeenCustomDataMapper> { NullLocalToDomainStorySeenCustomDataMapper() }
        // Room-backed storage with one argument resolved by type.
        factory<StoriesLocalStorage> { RoomStoriesLocalStorage(get()) }
        factory<StoriesLocalStorage>(named("Platform" + StoriesLocalStorage::class.java.name)) {
            RoomStoriesLocalStorage(get())
        }
    }
}
