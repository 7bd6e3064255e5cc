/*
 * Declares the banner data layer's Koin module: the BannerApi created from Retrofit, the banner,
 * carousel, item and link mappers, and default custom-data mappers. The gallery, image carousel
 * and carousel item custom-data mappers return null for every input, so banners mapped through
 * them carry no custom data. The mappers are factories whose dependencies resolve by constructor
 * type. The API is a single, so Retrofit builds its proxy once.
 */
package com.obvador.platform.component.banner.data.di

import com.obvador.platform.component.banner.data.datasource.network.api.BannerApi
import com.obvador.platform.component.banner.data.datasource.network.mapper.BannerCarouselMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.BannerGalleryMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.BannerImageCarouselMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.BannerLinkMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.BannerLinkMapperImpl
import com.obvador.platform.component.banner.data.datasource.network.mapper.BannerMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.BannerImageCarouselItemCustomDataMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.GalleryCustomDataMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.ImageCarouselCustomDataMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.NullGalleryCustomDataMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.NullImageCarouselCustomDataMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.NullImageCarouselItemCustomDataMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.ImageCarouselItemListMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.ImageCarouselItemMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.NetworkToDomainImageCarouselItemListMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.NetworkToDomainImageCarouselItemMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.RefreshParamsMapper
import com.obvador.platform.component.links.data.mapper.DeepLinkMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Banner API and mappers, each registered unqualified and under "Platform" + its class name.
 */
object BannerDataDi {

    /**
     * The block runs when BannerDataDi is first used. Resolving it needs a Retrofit and a
     * DeepLinkMapper under its class name, and neither is declared here.
     */
    val module = module {
        // A single, so Retrofit.create, which builds a proxy implementing BannerApi, runs once per
        // Koin context.
        single<BannerApi> { get<Retrofit>().create(BannerApi::class.java) }
        // Reachable only by this name. It maps a Map<String, String> to a Boolean, with the result
        // type written first.
        factory<Mapper<Map<String, String>, Boolean>>(named("refreshMapMapperName")) { RefreshParamsMapper() }
        // These are unqualified defaults that return null for any input, including null.
        factory<GalleryCustomDataMapper> { NullGalleryCustomDataMapper() }
        factory<ImageCarouselCustomDataMapper> { NullImageCarouselCustomDataMapper() }
        factory<BannerImageCarouselItemCustomDataMapper> { NullImageCarouselItemCustomDataMapper() }
        factory<BannerMapper> { BannerGalleryMapper(get()) }
        factory<BannerMapper>(named("Platform" + BannerMapper::class.java.name)) { BannerGalleryMapper(get()) }
        factory<ImageCarouselItemListMapper> { NetworkToDomainImageCarouselItemListMapper(get()) }
        factory<ImageCarouselItemListMapper>(named("Platform" + ImageCarouselItemListMapper::class.java.name)) {
            NetworkToDomainImageCarouselItemListMapper(get())
        }
        // The second argument is looked up under the bare Java class name of DeepLinkMapper, with
        // no "Platform" prefix, so that exact qualifier must be registered.
        factory<BannerLinkMapper> { BannerLinkMapperImpl(get(), get(named(DeepLinkMapper::class.java.name))) }
        factory<BannerLinkMapper>(named("Platform" + BannerLinkMapper::class.java.name)) {
            BannerLinkMapperImpl(get(), get(named(DeepLinkMapper::class.java.name)))
        }
        factory<ImageCarouselItemMapper> { NetworkToDomainImageCarouselItemMapper(get(), get()) }
        factory<ImageCarouselItemMapper>(named("Platform" + ImageCarouselItemMapper::class.java.name)) {
            NetworkToDomainImageCarouselItemMapper(get(), get())
        }
        // Both carousel mapper lookups build a fresh BannerImageCarouselMapper and resolve its two
        // dependencies by type each time.
        factory<BannerCarouselMapper> { BannerImageCarouselMapper(get(), get()) }
        factory<BannerCarouselMapper>(named("Platform" + BannerCarouselMapper::class.java.name)) {
            BannerImageCarouselMapper(get(), get())
        }
    }
}
