/*
 * Builds a standalone Koin container from the banner data module, the client bannerModule and a
 * local module with what the rest of the app would supply, then fetches home banners through the
 * resolved BannerRepository from a StubServer. The first test checks that the mapped list holds
 * each Banner subtype with the fields and custom data the client mapping adds. The second test
 * calls BannerLinkMapperImpl directly, which the Koin test replaces, to check that four action
 * types map to their own screen links. The server starts when JUnit creates the test instance, so
 * each test gets its own server, and stops after the test.
 */
package com.obvador.app.client.banner

import com.obvador.app.client.data.model.BannerCustomData
import com.obvador.app.client.di.module.banner.bannerModule
import com.obvador.app.client.domain.model.FeaturedBanner
import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.BannerLinkMapper
import com.obvador.platform.component.banner.data.di.BannerDataDi
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.component.banner.domain.model.GetBannersOptions
import com.obvador.platform.component.banner.domain.repository.BannerRepository
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import com.obvador.platform.component.banner.data.datasource.network.mapper.BannerLinkMapperImpl
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriFixer

/** Home feed: the home banners of each type, fetched through the client banner module's repository. */
class HomeBannersChainTest {

    private val server = StubServer(0).start()

    /** What the rest of the app provides to the banner module. */
    private val app = module {
        // Moshi reads the JSON bodies, and the RxJava2 adapter lets the API return the reactive
        // type that the test ends with blockingGet.
        single<Retrofit> {
            Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
        // A failure becomes PoqError.Message with the throwable's message, or an empty string if
        // it has none, so a failed fetch reaches the test as a non-Success result.
        factory<PoqResultWrapper<PoqError>> {
            DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
                override fun map(origin: Throwable): PoqError = PoqError.Message(origin.message.orEmpty())
            })
        }
        factory<HeaderProvider> {
            object : HeaderProvider {
                /**
                 * Whatever is passed in, only the app id header is returned.
                 */
                override fun createHeaders(
                    appId: String, appIdentifier: String, versionCode: String?, poqUserId: String?, user: UserId?,
                    currencyCode: String?, countryIsoCode: String?, locale: String?, acceptVersion: String?
                ) = mapOf(HeaderProvider.APP_ID to appId)
            }
        }
        factory<BannerLinkMapper> {
            // Each banner gets a web deep link built from its action parameter and title, so link
            // mapping can't fail a banner out of the list in this test.
            object : BannerLinkMapper {
                override fun mapToLink(actionType: String?, actionParameter: String, title: String): DeepLink? =
                    DeepLink.WebLinkDeepLink(actionParameter, title)
            }
        }
        // Supplies the Boolean that the banner module looks up under this name.
        factory(named("bannerUseNewProductListAndNewCategories")) { true }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `home shows a banner of each type`() {
        // koinApplication builds a container without starting the global Koin, so nothing is left
        // registered between tests and no stopKoin is needed.
        val koin = koinApplication { modules(BannerDataDi.module, bannerModule, app) }.koin
        val result = koin.get<BannerRepository>().getBanners(
            Authentication(CountryConfig(appId = 1, appIdentifier = "app"), UserId.UserIdBase.Id("user-1")),
            GetBannersOptions()
        ).blockingGet()
        // If the repository returned an error result, this cast throws and the test fails.
        val banners = (result as PoqResult.Success).value

        val image = banners.filterIsInstance<Banner.ImageBanner>().first()
        // customData being the client's BannerCustomData shows that the client bannerModule's
        // mapping ran, not only the platform one.
        assertTrue(image.width > 0 && image.url.endsWith(".png") && image.customData is BannerCustomData)
        // first() is used because more than one product carousel comes back; the one with this url
        // is the plain category carousel.
        assertEquals("search?categories=2", banners.filterIsInstance<Banner.ProductCarouselBanner>().first().url)
        assertTrue(banners.filterIsInstance<Banner.ImageCarouselBanner>().single().items.size > 1)
        assertEquals(1, banners.filterIsInstance<Banner.RecentlyViewedBanner>().size)
        assertTrue(banners.filterIsInstance<Banner.VideoBanner>().single().url.endsWith(".mp4"))
        assertEquals(listOf("matchday"), banners.filterIsInstance<Banner.UserGeneratedContentCarouselBanner>().single().tags)
        // single with this predicate requires exactly one product carousel flagged as a
        // dynamicYield banner, which must also carry a decision id.
        val dynamicYield = banners.filterIsInstance<Banner.ProductCarouselBanner>().single { it.customData?.isDynamicYieldBanner == true }
        assertEquals("dy-decision-1", dynamicYield.customData?.decisionId)
        // The custom banner's data is a FeaturedBanner holding the same path that the SDK test in
        // QuatatoStartTest fetches its banner for.
        assertEquals(
            FeaturedBanner("/home/banner-join-mylfc-cta"),
            banners.filterIsInstance<Banner.CustomBanner>().single().customData
        )
    }

    @Test
    fun `wishlist, my-profile, scan and shop banners open their own screens`() {
        // UriFixer returns the uri unchanged and the UriLink mapper gives EmptyDeepLink, so an
        // action type that fell through to generic URI handling would come back as EmptyDeepLink
        // instead of its screen link.
        val links = BannerLinkMapperImpl(
            object : UriFixer { override fun normalize(uri: String) = uri },
            object : Mapper<DeepLink, UriLink> { override fun map(origin: UriLink): DeepLink = DeepLink.EmptyDeepLink }
        )
        // An empty action parameter shows these action types choose their link by type alone.
        assertEquals(DeepLink.WishlistDeepLink, links.mapToLink("wishlist", "", "Wishlist"))
        assertEquals(DeepLink.UserDeepLink.MyProfileDeepLink, links.mapToLink("myprofile", "", "My profile"))
        assertEquals(DeepLink.ScanDeepLink, links.mapToLink("scan", "", "Scan"))
        assertEquals(DeepLink.ShopDeepLink, links.mapToLink("shop", "", "Shop"))
    }
}
