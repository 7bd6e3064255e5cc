/*
 * Wires the banner data layer in Koin: a shared Retrofit API proxy feeds the API service, and the
 * repository turns network banners into domain banners through a chain of mappers. The chain runs
 * from the PoqResult mapper to the list mapper to the per-banner mapper, which hands each banner
 * kind to a named sub-mapper. Each link is fetched by a string qualifier, so a binding's name and
 * the name requested must match exactly.
 */
package com.obvador.app.client.di.module.banner

import com.obvador.app.client.data.mapper.BannerListMapper
import com.obvador.app.client.data.mapper.CarouselBannerMapper
import com.obvador.app.client.data.mapper.EmptyBannerMapper
import com.obvador.app.client.data.mapper.ImageBannerMapper
import com.obvador.app.client.data.mapper.NetworkBannerCarouselMapper
import com.obvador.app.client.data.mapper.NetworkBannerFeatureMapper
import com.obvador.app.client.data.mapper.NetworkBannerMapper
import com.obvador.app.client.data.mapper.ProductCarouselBannerMapper
import com.obvador.app.client.data.mapper.ProductListBannerMapper
import com.obvador.app.client.data.mapper.RecentlyViewedBannerMapper
import com.obvador.app.client.data.mapper.UserGeneratedContentBannerMapper
import com.obvador.app.client.data.mapper.VideoBannerMapper
import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.app.client.data.network.api.LiverpoolFCBannerApi
import com.obvador.app.client.data.network.apiservices.LiverpoolFCBannerApiService as BannerApiService
import com.obvador.app.client.data.network.apiservices.LiverpoolFCBannerApiServiceImpl as BannerApiServiceImpl
import com.obvador.app.client.data.repository.LiverpoolFCBannerRepository as RemoteBannerRepository
import com.obvador.app.platform.AppConstants
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.platform.component.banner.data.datasource.network.mapper.BannerLinkMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.GalleryCustomDataMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.ImageCarouselCustomDataMapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.ImageCarouselItemListMapper
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.component.banner.domain.repository.BannerRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Banner Koin Module that binds the Banner Retrofits API service needed
 */
val bannerModule = module {
    // A single binding means the Retrofit proxy is created once and shared; resolution fails if no
    // Retrofit binding is registered.
    single { get<Retrofit>().create(LiverpoolFCBannerApi::class.java) }
    // The cast registers this binding under the service interface rather than the concrete class,
    // so by-type lookups of BannerApiService find it.
    factory {
        BannerApiServiceImpl(
            get(),
            get(),
            get(qualifier = named("refreshMapMapperName"))
        ) as BannerApiService
    }

    // The third argument is the named PoqResult mapper defined below, so repository results keep
    // their error case while the success list is mapped.
    factory {
        RemoteBannerRepository(
            get(),
            get(),
            get<Mapper<PoqResult<List<Banner>, PoqError>, PoqResult<List<LiverpoolFCNetworkBanner>, PoqError>>>(
                qualifier = named(
                    "networkToDomainBannerPoqResultListMapperName"
                )
            )
        ) as BannerRepository
    }

    // The first six arguments are sub-mappers picked by name; the last two are resolved by type
    // and can match the carousel and feature mapper bindings at the end of this module.
    factory(named("networkToDomainBannerMapperName")) {
        NetworkBannerMapper(
            get(named("networkToProductCarouselBannerMapperName")),
            get(named("networkToCategoryProductCarouselBannerMapperName")),
            get(named("networkToRecentlyViewedBannerMapperName")),
            get(named("networkToImageBannerMapperName")),
            get(named("networkToVideoBannerMapperName")),
            get(named("networkToCustomBannerMapperName")),
            get(),
            get()
        ) as Mapper<Banner, LiverpoolFCNetworkBanner>
    }

    // Generic arguments are erased at runtime, so this Mapper lookup is keyed only by the Mapper
    // class and its name; that is why the nullable Banner type here still resolves the binding
    // above.
    factory(named("networkToDomainBannerListMapperName")) {
        BannerListMapper(
            get<Mapper<Banner?, LiverpoolFCNetworkBanner>>(
                qualifier = named("networkToDomainBannerMapperName")
            )
        ) as Mapper<List<Banner>, List<LiverpoolFCNetworkBanner>>
    }

    // The cast fixes the registered type to Mapper, which the repository's qualified get requires;
    // without it the binding would sit under PoqResultMapper and the lookup would fail.
    factory(named("networkToDomainBannerPoqResultListMapperName")) {
        PoqResultMapper<List<Banner>, List<LiverpoolFCNetworkBanner>, PoqError>(
            get<Mapper<List<Banner>, List<LiverpoolFCNetworkBanner>>>(
                qualifier = named("networkToDomainBannerListMapperName")
            )
        ) as Mapper<PoqResult<List<Banner>, PoqError>, PoqResult<List<LiverpoolFCNetworkBanner>, PoqError>>
    }

    // This binding and the category one below share the same declared type and differ only by
    // name.
    factory(named("networkToProductCarouselBannerMapperName")) {
        ProductCarouselBannerMapper() as Mapper<Banner.ProductCarouselBanner, LiverpoolFCNetworkBanner>
    }

    // As a factory, the setting is read again each time a mapper that depends on it is created.
    factory(named("bannerUseNewProductListAndNewCategories")) {
        AppSettingsHolder.default.getBoolean(androidContext(), AppConstants.USE_NEW_PRODUCT_LIST_AND_NEW_CATEGORIES)
    }

    // Receives the boolean from the setting binding above.
    factory(named("networkToCategoryProductCarouselBannerMapperName")) {
        ProductListBannerMapper(
            get(named("bannerUseNewProductListAndNewCategories"))
        ) as Mapper<Banner.ProductCarouselBanner, LiverpoolFCNetworkBanner>
    }

    factory(named("networkToRecentlyViewedBannerMapperName")) {
        RecentlyViewedBannerMapper() as Mapper<Banner.RecentlyViewedBanner, LiverpoolFCNetworkBanner>
    }

    // The image and video mappers both receive a BannerLinkMapper resolved by type.
    factory(named("networkToImageBannerMapperName")) {
        ImageBannerMapper(
            get<BannerLinkMapper>()
        ) as Mapper<Banner.ImageBanner, LiverpoolFCNetworkBanner>
    }

    factory(named("networkToVideoBannerMapperName")) {
        VideoBannerMapper(
            get<BannerLinkMapper>()
        ) as Mapper<Banner.VideoBanner, LiverpoolFCNetworkBanner>
    }

    // Custom banners go through EmptyBannerMapper.
    factory(named("networkToCustomBannerMapperName")) {
        EmptyBannerMapper() as Mapper<Banner.CustomBanner, LiverpoolFCNetworkBanner>
    }

    // These two bindings have no name and are cast to their interfaces, so unqualified get() calls
    // for those interfaces resolve to them.
    factory {
        CarouselBannerMapper(
            get<ImageCarouselItemListMapper>(),
            get<ImageCarouselCustomDataMapper>()
        ) as NetworkBannerCarouselMapper
    }

    factory {
        UserGeneratedContentBannerMapper(
            get<GalleryCustomDataMapper>()
        ) as NetworkBannerFeatureMapper
    }
}
