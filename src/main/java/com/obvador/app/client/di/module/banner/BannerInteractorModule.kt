/*
 * Registers the banner domain layer in Koin, so that any request for the platform GetBanners use
 * case gets a GetBannersWithRecommendations instance, while the merger, carousel mapper and
 * replacement helpers are available as factories it can depend on.
 */
package com.obvador.app.client.di.module.banner

import com.obvador.app.client.domain.interactor.banner.BannersRecommendationsMerger
import com.obvador.app.client.domain.interactor.banner.GetBannersWithRecommendations
import com.obvador.app.client.domain.interactor.banner.RecommendationsCarouselToBannerMapper
import com.obvador.app.client.domain.interactor.banner.ReplaceProductCarouselsWithRecommendations
import com.obvador.platform.component.banner.domain.interactor.GetBanners
import org.koin.dsl.module

/**
 * Module for banner domain layer components
 */
val bannerInteractorModule = module {
    // The four arguments are resolved by type each time this factory runs, so every injection
    // builds a new instance.
    factory<GetBanners> {
        GetBannersWithRecommendations(
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<RecommendationsCarouselToBannerMapper> {
        RecommendationsCarouselToBannerMapper()
    }

    factory<BannersRecommendationsMerger> {
        BannersRecommendationsMerger(get())
    }

    factory<ReplaceProductCarouselsWithRecommendations> {
        ReplaceProductCarouselsWithRecommendations(
            get(),
        )
    }
}
