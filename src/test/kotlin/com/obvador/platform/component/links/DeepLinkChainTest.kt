package com.obvador.platform.component.links

import android.app.Application
import android.os.Looper
import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.data.di.LinksDataModule
import com.obvador.platform.component.links.domain.di.linksModule
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.content.links.viewmodel.LinksViewModelImpl
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * Deep links through the app's links modules: app links map by host to their deep links,
 * and a web link of the shop resolves through POST links at the stub server to its product.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkChainTest : KoinComponent {

    /**
     * A new server for each test instance, stopped in tearDown after Koin.
     */
    private val server = StubServer(0).start()

    /**
     * The network module supplies what the links data module takes from Koin: Retrofit at the
     * server, a result wrapper mapping every throwable to Unavailable, headers that map every user
     * to null, and a GB country config.
     */
    @Before
    fun setUp() {
        val network = module {
            single<Retrofit> {
                Retrofit.Builder()
                    .baseUrl(server.baseUrl())
                    .client(OkHttpClient())
                    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
            }
            factory<PoqResultWrapper<PoqError>> {
                DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
                    override fun map(origin: Throwable): PoqError = PoqError.Unavailable
                })
            }
            factory<HeaderProvider> {
                HeaderProviderImpl(object : Mapper<String?, UserId> {
                    override fun map(origin: UserId): String? = null
                })
            }
            factory<GetCountryConfig> {
                object : GetCountryConfig {
                    override fun invoke() = CountryConfig(appId = 1, appIdentifier = "app", countryIsoCode = "GB")
                }
            }
        }
        // startKoin registers a global context, which the KoinComponent get calls read. A second
        // start without stopKoin throws, so tearDown must stop it after each test.
        startKoin { modules(linksModule, LinksDataModule.module, network) }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Resolves synchronously with a null second argument and casts to Success, so any Failure
     * throws ClassCastException and fails the test there.
     */
    private fun resolve(uri: String) = (get<DeepLinkFromUriLink>().resolve(UriLink(uri, null)) as PoqResult.Success).value

    @Test
    fun `each host the mapper knows gives the link of its screen`() {
        assertEquals(DeepLink.CartDeepLink, resolve("app://bag"))
        assertEquals(DeepLink.WishlistDeepLink, resolve("app://wishlist"))
        assertEquals(DeepLink.OrdersDeepLink, resolve("app://orders"))
        assertEquals(DeepLink.UserDeepLink.LoginDeepLink, resolve("app://login"))
        assertEquals(DeepLink.NotificationSettingsDeepLink, resolve("app://settings/notifications"))
        assertEquals(DeepLink.StoreDeepLink.StoreDetailsDeepLink(7), resolve("app://stores/detail/7"))
        assertEquals(DeepLink.CategoryListDeepLink(11, "Shirts"), resolve("app://category/11?title=Shirts"))
        assertEquals(DeepLink.LookBookDeepLink(3, "Summer"), resolve("app://lookbook?lookbook_id=3&title=Summer"))
        assertEquals(DeepLink.DetailsBaseDeepLink.ListDeepLink(1, ""), resolve("app://pages/1"))
        assertEquals(DeepLink.CategoryBaseDeepLink.GroupDeepLink(listOf(1001, 1003), "Pair"),
            resolve("app://products/group?product_ids=1001:1003&title=Pair"))
        assertEquals(DeepLink.WebLinkDeepLink("https://localhost/help"), resolve("https://localhost/help"))
    }

    @Test
    fun `a product link, and a web link of the product through the server, open that product`() {
        // The view model's three constructor arguments are resolved by type from the global Koin
        // context.
        val links = LinksViewModelImpl(get(), get(), get())

        links.onDeepLinkResult(PoqResult.Success("app://products/detail?product_id=1003&listing_id=1003-red"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DeepLink.CategoryBaseDeepLink.ProductDetailsDeepLink("1003", "1003-red", null), links.getDeepLinkResult().value)

        // The http link is resolved through the server off the main thread, so the loop idles the
        // main looper and sleeps 20 ms at a time until product 1002 appears or 5 seconds pass.
        links.onDeepLinkResult(PoqResult.Success("http://localhost/products/1002"))
        val deadline = System.currentTimeMillis() + 5000
        while (links.getDeepLinkResult().value?.let { it is DeepLink.CategoryBaseDeepLink.ProductDetailsDeepLink && it.id == "1002" } != true &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checked after the loop ends, so a timeout shows the last value here. The server-resolved
        // link has no listing id.
        assertEquals(DeepLink.CategoryBaseDeepLink.ProductDetailsDeepLink("1002", null, null), links.getDeepLinkResult().value)
    }
}
