package com.obvador.app.platform.presentation.main.banners.di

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

    val module = module {
        factory<TrackedImageCarouselViewHolderFactory> { DefaultImageCarouselViewHolderFactory() }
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
        factory<UgcCarouselViewHolderFactory> { DefaultUgcCarouselViewHolderFactory(get()) }
        factory<UgcCarouselViewHolderFactory>(named("Platform" + UgcCarouselViewHolderFactory::class.java.name)) {
            DefaultUgcCarouselViewHolderFactory(get())
        }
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
        factory<BannerVideoViewModel> { BannerVideoViewModelImpl(get()) }
        factory<BannerVideoViewModel>(named("Platform" + BannerVideoViewModel::class.java.name)) {
            BannerVideoViewModelImpl(get())
        }
        factory<BannerContentViewModel> { BannerContentViewModelImpl(get(), get()) }
        factory<BannerContentViewModel>(named("Platform" + BannerContentViewModel::class.java.name)) {
            BannerContentViewModelImpl(get(), get())
        }
    }
}
