/*
 * Starts Koin with the app's lookbook, product-detail-carousel, selection and product-detail
 * modules, a stub-server module and a test module. It then resolves LookbookGateway and
 * ProductDetailCarouselViewModelContract as the app would. The first test checks a lookbook's
 * image ids, URL and hotspots, then passes the hotspot product ids to the carousel view model and
 * waits for its cards. The second test checks that an unknown id comes back as a failed Result
 * with status 404. koin() starts the global context and tearDown stops it, so koin() may run only
 * once per test.
 */
package com.obvador.app.platform.view.lookbook

import android.app.Application
import com.obvador.app.platform.data.network.deserializer.JsonDeserializer
import com.obvador.app.platform.di.LookbookDi
import com.obvador.app.platform.domain.interactor.prices.PriceCalculator
import com.obvador.app.platform.domain.interactor.prices.PriceCalculatorImpl
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.lookbook.models.LookbookImage
import com.obvador.app.platform.domain.repository.LookbookGateway
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.networkv2.NetworkErrorMapper
import com.obvador.platform.component.product.detail.data.di.ProductDetailDataDi
import com.obvador.platform.component.product.detail.domain.di.ProductDetailDomainDi
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.product.selection.data.di.SelectionDiModule
import com.obvador.platform.data.network.mapper.StockMapper
import com.obvador.platform.data.network.mapper.StockStatusMapper
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.productdetailcarousel.di.productDetailCarouselModule
import com.obvador.platform.view.productdetailcarousel.viewmodel.ProductDetailCarouselViewModelContract
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Lookbook: the app's lookbook module fetches a lookbook's images and hotspots from the stub
 * server, and the products sheet's view model loads the products of an image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LookbookChainTest {

    private val server = StubServer(0).start()

    @After
    fun tearDown() {
        // Stops Koin before the server; startKoin throws if a global context is already running,
        // so without this the next test could not start one.
        stopKoin()
        server.stop()
    }

    private fun koin(): Koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(
            LookbookDi.module,
            productDetailCarouselModule,
            SelectionDiModule.module,
            ProductDetailDataDi.module,
            ProductDetailDomainDi.module,
            stubServerModule(server),
            module {
                factory { AppConfig(1, "", "GB", "%s", "-%s", false, false, 2) }
                // Mode 0 is Context.MODE_PRIVATE.
                factory { RuntimeEnvironment.getApplication().getSharedPreferences("test", 0) }
                factory<GetUser> {
                    object : GetUser {
                        /**
                         * Every request is made as this one fixed user id.
                         */
                        override fun invoke(): UserId = UserId.UserIdBase.Id("device-1")
                    }
                }
                // Uses the MoshiJson object defined at the bottom of this class as its
                // deserializer.
                factory { NetworkErrorMapper(MoshiJson, "timeout", "generic") }
                // single, so every definition asking for a StockMapper shares one instance.
                single<StockMapper> { StockStatusMapper() }
                factory<PriceCalculator> { PriceCalculatorImpl() }
            }
        )
    }.koin

    private fun lookbook(koin: Koin, id: Int): Result<List<LookbookImage>> {
        // test() subscribes at once with a TestObserver that records values as they arrive, on
        // whatever thread the gateway emits from.
        val results = koin.get<LookbookGateway>().getLookbook(id).test()
        // Polls until a value arrives; single() then fails the test if more than one was emitted
        // by this point.
        awaitUntil { results.valueCount() > 0 }
        return results.values().single()
    }

    @Test
    fun `a lookbook shows its images with hotspots and an image's products load in the sheet`() {
        val koin = koin()

        val images = lookbook(koin, 1).value

        // The image ids are compared in the order the gateway returns them.
        assertEquals(listOf(101, 102), images.map { it.pictureId })
        val first = images.first()
        // Image URLs resolve against the stub server's base URL, so the expected value is built
        // from it.
        assertEquals(server.baseUrl() + "images/lookbook-1-1.png", first.url)
        // Hotspots are compared in order as productId to (x, y) pairs, for example product 1001 at
        // (45, 30).
        assertEquals(listOf(1001 to (45 to 30), 1002 to (50 to 65), 1025 to (40 to 15)), first.hotspots.map { it.productId to (it.x to it.y) })
        // The external ids are the hotspot product ids as strings, in the same order, and they
        // drive the sheet below.
        assertEquals(listOf("1001", "1002", "1025"), first.productExternalIds)

        val sheet = koin.get<ProductDetailCarouselViewModelContract>()
        val cards = mutableListOf<List<ProductCard>>()
        // observeForever needs no LifecycleOwner; every list the view model posts is recorded.
        sheet.productCards.observeForever { cards.add(it) }
        // Each external id is wrapped as a product reference, which is the input the carousel
        // loads.
        sheet.loadProductDetails(first.productExternalIds.map { Reference.Product(it) })
        awaitUntil { cards.isNotEmpty() }

        // single() requires exactly one posted list by now; its cards keep the requested product
        // order.
        assertEquals(listOf("1001", "1002", "1025"), cards.single().map { it.productId })
        assertEquals("Harbourline", cards.single().first().brand)
    }

    @Test
    fun `an unknown lookbook is the server's not found`() {
        val result = lookbook(koin(), 99)

        assertFalse(result.isSuccess)
        // status carries the HTTP code of the failed response.
        assertEquals(404, result.status)
    }

    /**
     * A minimal JsonDeserializer over a default Moshi; here only NetworkErrorMapper is given it.
     */
    private object MoshiJson : JsonDeserializer {
        private val moshi = Moshi.Builder().build()

        /**
         * A null json yields null without calling Moshi; otherwise the adapter for the runtime
         * Type parses the text.
         */
        override fun <T> fromJson(json: String?, type: Type): T? = json?.let { moshi.adapter<T>(type).fromJson(it) }

        /**
         * Serialises the value with Moshi's adapter for the given class.
         */
        override fun <T> toJson(value: T, classOfT: Class<T>): String = moshi.adapter(classOfT).toJson(value)
    }
}
