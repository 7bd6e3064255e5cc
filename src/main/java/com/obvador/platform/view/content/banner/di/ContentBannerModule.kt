package com.obvador.platform.view.content.banner.di

import com.obvador.platform.view.content.banner.ui.ImageCarouselContent
import com.obvador.platform.view.content.banner.ui.ImageCarouselImpl
import com.obvador.platform.view.content.banner.ui.ImageCarouselItemContent
import com.obvador.platform.view.content.banner.ui.ImageCarouselItemImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The [Module] definition for the Content Banner component.
 * Use this module in order to deliver the default bindings of this module to your project
 */
val contentBannerModule: Module = module {

    // Unqualified binding: one shared instance for every lookup.
    single<ImageCarouselContent> {
        ImageCarouselImpl()
    }

    // Qualified as "Platform" plus the interface's full class name. Each lookup builds a new
    // instance.
    factory<ImageCarouselContent>(qualifier = named("Platform${ImageCarouselContent::class.java.name}")) {
        ImageCarouselImpl()
    }

    single<ImageCarouselItemContent> {
        ImageCarouselItemImpl()
    }

    // Same pattern as the carousel: fresh instance under the "Platform"-prefixed name.
    factory<ImageCarouselItemContent>(qualifier = named("Platform${ImageCarouselItemContent::class.java.name}")) {
        ImageCarouselItemImpl()
    }
}
