/*
 * Loads the app's banner modules with the stub server and a test module that fixes the
 * authentication, the link mapping and a named flag. It then builds the home view model from Koin,
 * subscribes to its banners before calling loadBanners, and waits for the first list. The
 * assertions check that the stories carousel comes first, that each image item points to a PNG
 * with a positive width, and that exactly eight item types appear. They also check the tags of the
 * single user-generated content carousel.
 */
package com.obvador.app.platform.presentation.main

import android.app.Application
import com.obvador.app.client.di.module.banner.bannerModule
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.presentation.main.banners.di.MainBannersDi
import com.obvador.app.platform.presentation.main.viewmodel.HomeViewModel
import com.obvador.platform.component.banner.data.datasource.network.mapper.BannerLinkMapper
import com.obvador.platform.component.banner.data.di.BannerDataDi
import com.obvador.platform.component.banner.domain.di.BannersDi
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import com.obvador.platform.testing.testCountry
import com.obvador.platform.view.content.banner.model.BannerItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The home feed: the home view model loads the server's banners through the app's banner
 * modules and hands the home view an item of each banner type, after the stories carousel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFeedTest {

    private val server = StubServer(0).start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun `the home feed shows the server's banners of each type`() {
        val koin = startKoin {
            modules(BannersDi.getModule(), BannerDataDi.module, bannerModule, MainBannersDi.module, stubServerModule(server), module {
                factory<GetAuthenticationInfo> {
                    object : GetAuthenticationInfo {
                        /**
                         * Each call returns the shared test country with a fixed plain user id.
                         */
                        override fun invoke() = Authentication(testCountry, UserId.UserIdBase.Id("user-1"))
                    }
                }
                factory<BannerLinkMapper> {
                    object : BannerLinkMapper {
                        /**
                         * Every banner action becomes a web deep link of its parameter and title,
                         * whatever its action type, so the items do not depend on link parsing.
                         */
                        override fun mapToLink(actionType: String?, actionParameter: String, title: String): DeepLink? =
                            DeepLink.WebLinkDeepLink(actionParameter, title)
                    }
                }
                // The boolean bound to this name is set to true for the banner modules that ask
                // for it.
                factory(named("bannerUseNewProductListAndNewCategories")) { true }
            })
        }.koin
        val home = HomeViewModel(koin.get(), koin.get())
        val shown = mutableListOf<List<BannerItem>>()
        // The subscription comes first, so the emission from loadBanners is caught.
        home.banners.subscribe { shown += it }

        home.loadBanners()
        awaitUntil("the banners") { shown.isNotEmpty() }

        // single() throws if more than one list was emitted.
        val items = shown.single()
        // The stories carousel leads the feed.
        assertTrue(items.first() is BannerItem.StoriesCarousel)
        // This check alone would pass with no images, but the set check below requires that at
        // least one Image is present.
        assertTrue(items.filterIsInstance<BannerItem.Image>().all { it.url.endsWith(".png") && it.width > 0 })
        // Comparing sets of classes ignores order and repeats, but requires exactly these eight
        // types: no more, no fewer.
        assertEquals(
            setOf(
                BannerItem.Image::class, BannerItem.ProductCarousel::class, BannerItem.ImageCarousel::class,
                BannerItem.RecentlyViewed::class, BannerItem.Video::class, BannerItem.UserGeneratedContentCarousel::class,
                BannerItem.CustomItem::class, BannerItem.StoriesCarousel::class
            ),
            items.map { it::class }.toSet()
        )
        // single() also requires that there is exactly one such carousel.
        assertEquals(listOf("matchday"), items.filterIsInstance<BannerItem.UserGeneratedContentCarousel>().single().tags)
    }
}
