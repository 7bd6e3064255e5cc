/*
 * Registers in Koin the banner view holder factories, the adapter factory, a mapper from domain
 * custom banners to UI items, and the banner view model. Each factory entry builds a new instance
 * on every lookup, and each get() is resolved by type from the Koin graph.
 */
package com.obvador.app.client.di.module.banner

import com.obvador.app.client.view.banners.adapter.factory.BannerAdapterFactory
import com.obvador.app.client.view.banners.adapter.factory.BannerAdapterFactoryImpl
import com.obvador.app.client.view.banners.adapter.factory.ImageBannerViewHolderFactory
import com.obvador.app.client.view.banners.adapter.factory.ImageBannerViewHolderFactoryImpl
import com.obvador.app.client.view.banners.adapter.factory.VideoBannerViewHolderFactory
import com.obvador.app.client.view.banners.adapter.factory.VideoBannerViewHolderFactoryImpl
import com.obvador.app.client.view.banners.factory.BannerViewHolderFactory
import com.obvador.app.client.view.banners.viewmodel.QuatatoBannerViewModel
import com.obvador.app.client.view.main.mapper.BannerViewMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.main.banners.adapter.factory.CustomViewHolderFactory
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Module for banner presentation components
 */
val bannerViewModule = module {
    factory<CustomViewHolderFactory> {
        BannerViewHolderFactory()
    }

    factory<ImageBannerViewHolderFactory> {
        ImageBannerViewHolderFactoryImpl()
    }

    // Each of the nine get() calls takes its type from the constructor parameter it fills, so a
    // parameter type with no Koin binding fails only when this factory is first resolved.
    factory<BannerAdapterFactory> {
        BannerAdapterFactoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory<VideoBannerViewHolderFactory> {
        VideoBannerViewHolderFactoryImpl()
    }

    // Bound under a name, so only lookups passing named("domainToUiBannerCustomMapperName")
    // receive this mapper; an unqualified lookup of the same Mapper type does not.
    factory<Mapper<BannerItem.CustomItem, Banner.CustomBanner>>(named("domainToUiBannerCustomMapperName")) {
        BannerViewMapper()
    }

    // Declared with Koin's viewModel DSL, so one instance is kept per ViewModel owner rather than
    // built on each lookup.
    viewModel {
        QuatatoBannerViewModel(
            get(),
            get(),
        )
    }
}
