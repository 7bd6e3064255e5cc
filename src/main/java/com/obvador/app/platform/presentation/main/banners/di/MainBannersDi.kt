/*
 * Declares the Koin module for the home banners: view holder factories, view models, the banner
 * adapter factory, the content tracker and the domain-to-UI banner mappers. Every entry is a
 * factory, so each lookup builds a new instance. Most types are bound twice with the same default
 * class, once plainly and once under a qualifier. The custom banner mapper is bound only under a
 * name, and BannerListMapper pulls it by that name when it is built.
 */
package com.obvador.app.platform.presentation.main.banners.di

import com.obvador.app.platform.domain.analytics.v2.content.ContentAnalytics
import com.obvador.app.platform.domain.analytics.v2.content.ContentV2Tracker
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.main.banners.adapter.factory.BannerAdapterFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.CustomViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.DefaultBannerAdapterFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.DefaultCustomViewHolderFactory
import com.obvador.app.platform.presentation.main.mapper.BannerListMapper
import com.obvador.app.platform.presentation.main.mapper.BannerListMapperImpl
import com.obvador.app.platform.presentation.main.mapper.CustomDataMapper
import com.obvador.app.platform.presentation.main.mapper.BannerProductCarouselToUrlProductCarouselMapper
import com.obvador.app.platform.presentation.main.mapper.BannerVideoToVideoDataMapperImpl
import com.obvador.app.platform.presentation.main.mapper.DomainToUiBannerImageMapper
import com.obvador.app.platform.presentation.main.mapper.DomainToUiCustomBannerMapper
import com.obvador.app.platform.presentation.main.mapper.DomainToUiProductCarouselMapper
import com.obvador.app.platform.presentation.main.mapper.DomainToUiRecentlyViewedMapper
import com.obvador.app.platform.presentation.main.mapper.DomainToUiVideoMapperImpl
import com.obvador.app.platform.presentation.main.mapper.ImageCarouselItemListMapperImpl
import com.obvador.app.platform.presentation.main.mapper.ImageCarouselItemMapperImpl
import com.obvador.app.platform.presentation.main.mapper.ImageCarouselMapperImpl
import com.obvador.app.platform.presentation.main.mapper.ParcelableCustomDataMapper
import com.obvador.app.platform.presentation.main.mapper.StoryCarouselMapper
import com.obvador.app.platform.presentation.main.mapper.UgcCarouselMapperImpl
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem
import com.obvador.app.platform.presentation.main.banners.adapter.factory.DeepLinkViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.DefaultImageCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.DefaultImageViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.DefaultProductCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.DefaultRecentlyViewedViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.DefaultStoriesViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.DefaultUgcCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.DefaultVideoViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.ProductCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.RecentlyViewedViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.StoriesViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.TrackedImageCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.UgcCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.VideoViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.viewmodel.BannerContentViewModel
import com.obvador.app.platform.presentation.main.banners.viewmodel.BannerContentViewModelImpl
import com.obvador.app.platform.presentation.main.banners.viewmodel.BannerVideoViewModel
import com.obvador.app.platform.presentation.main.banners.viewmodel.BannerVideoViewModelImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Home banner view holder factories and view models, each registered unqualified and under "Platform" + its class name.
 */
object MainBannersDi {

    /**
     * A val of an object, so the module is built once, when MainBannersDi is first used. The
     * lambdas inside run on each lookup.
     */
    val module = module {
        // The default image carousel factory is bound under the Tracked interface type, so callers
        // must ask for TrackedImageCarouselViewHolderFactory.
        factory<TrackedImageCarouselViewHolderFactory> { DefaultImageCarouselViewHolderFactory() }
        // The qualifier joins "Platform" with the fully qualified Java name, giving
        // "Platformcom.obvador.app.platform.presentation.main.banners.adapter.factory.TrackedImageCarouselViewHolderFactory",
        // so a lookup must build the same string.
        factory<TrackedImageCarouselViewHolderFactory>(named("Platform" + TrackedImageCarouselViewHolderFactory::class.java.name)) {
            DefaultImageCarouselViewHolderFactory()
        }
        factory<VideoViewHolderFactory> { DefaultVideoViewHolderFactory() }
        factory<VideoViewHolderFactory>(named("Platform" + VideoViewHolderFactory::class.java.name)) {
            DefaultVideoViewHolderFactory()
        }
        factory<StoriesViewHolderFactory> { DefaultStoriesViewHolderFactory() }
        factory<StoriesViewHolderFactory>(named("Platform" + StoriesViewHolderFactory::class.java.name)) {
            DefaultStoriesViewHolderFactory()
        }
        // The UGC factory takes one dependency from get(). Koin throws at lookup time if no
        // binding of that type is registered.
        factory<UgcCarouselViewHolderFactory> { DefaultUgcCarouselViewHolderFactory(get()) }
        factory<UgcCarouselViewHolderFactory>(named("Platform" + UgcCarouselViewHolderFactory::class.java.name)) {
            DefaultUgcCarouselViewHolderFactory(get())
        }
        // Deep-link holders are built by DefaultImageViewHolderFactory, so image banners bind
        // through the DeepLinkViewHolderFactory type.
        factory<DeepLinkViewHolderFactory> { DefaultImageViewHolderFactory() }
        factory<DeepLinkViewHolderFactory>(named("Platform" + DeepLinkViewHolderFactory::class.java.name)) {
            DefaultImageViewHolderFactory()
        }
        factory<ProductCarouselViewHolderFactory> { DefaultProductCarouselViewHolderFactory() }
        factory<ProductCarouselViewHolderFactory>(named("Platform" + ProductCarouselViewHolderFactory::class.java.name)) {
            DefaultProductCarouselViewHolderFactory()
        }
        factory<RecentlyViewedViewHolderFactory> { DefaultRecentlyViewedViewHolderFactory() }
        factory<RecentlyViewedViewHolderFactory>(named("Platform" + RecentlyViewedViewHolderFactory::class.java.name)) {
            DefaultRecentlyViewedViewHolderFactory()
        }
        // The view models resolve their dependencies through get() afresh for each new instance.
        factory<BannerVideoViewModel> { BannerVideoViewModelImpl(get()) }
        factory<BannerVideoViewModel>(named("Platform" + BannerVideoViewModel::class.java.name)) {
            BannerVideoViewModelImpl(get())
        }
        // Both constructor arguments are resolved by type through get().
        factory<BannerContentViewModel> { BannerContentViewModelImpl(get(), get()) }
        factory<BannerContentViewModel>(named("Platform" + BannerContentViewModel::class.java.name)) {
            BannerContentViewModelImpl(get(), get())
        }
        // The home view model's mapping of the banners to their views; an app may bind its own
        // custom banner mapper under the same name.
        factory<Mapper<BannerItem.CustomItem, Banner.CustomBanner>>(named("domainToUiBannerCustomMapperName")) {
            DomainToUiCustomBannerMapper()
        }
        // Bound only without a qualifier, unlike the holder factories above.
        factory<CustomViewHolderFactory> { DefaultCustomViewHolderFactory() }
        // Each of the nine get() calls resolves by the type of its constructor parameter without a
        // qualifier, so it picks the plain bindings above rather than the "Platform" ones.
        factory<BannerAdapterFactory> {
            DefaultBannerAdapterFactory(get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        // ContentAnalytics is bound as the ContentV2Tracker, with one dependency from get().
        factory<ContentV2Tracker> { ContentAnalytics(get()) }
        // Banners carry no custom data for their content requests unless an app binds its own mapper.
        factory<CustomDataMapper> { CustomDataMapper { null } }
        // Only the custom banner mapper comes from Koin, fetched by the same name string it was
        // bound under. The other mappers are built inline and passed by position, so replacing one
        // of them means rebinding BannerListMapper itself.
        factory<BannerListMapper> {
            BannerListMapperImpl(
                DomainToUiBannerImageMapper(),
                DomainToUiProductCarouselMapper(BannerProductCarouselToUrlProductCarouselMapper()),
                DomainToUiRecentlyViewedMapper(),
                DomainToUiVideoMapperImpl(BannerVideoToVideoDataMapperImpl(ParcelableCustomDataMapper())),
                StoryCarouselMapper(),
                get(named("domainToUiBannerCustomMapperName")),
                ImageCarouselMapperImpl(ImageCarouselItemListMapperImpl(ImageCarouselItemMapperImpl())),
                UgcCarouselMapperImpl()
            )
        }
    }
}
