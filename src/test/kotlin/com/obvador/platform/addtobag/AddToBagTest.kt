/*
 * Starts Koin with all of PoqApplication's modules, a stub-server module and extra bindings for
 * JSON, resources, preferences, authentication, analytics and the user. The AddToBagViewModel is
 * then taken from AddToBagViewModelFactory. setUp subscribes to the success stream of the
 * selected-size view model, which fills added, and a recording AnalyticsRepository fills tracked.
 * The tests wait on those lists and read the stub server's cart with a plain OkHttp call made as
 * the same user. The third test instead goes through MainAddToCartViewModel and
 * CheckoutAnalyticsImpl and compares the totals they log.
 */
package com.obvador.platform.addtobag

import android.app.Application
import android.content.res.Resources
import com.obvador.app.client.domain.checkout.analytics.CheckoutAnalyticsImpl
import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.data.network.deserializer.JsonDeserializer
import com.obvador.app.platform.data.network.deserializer.MoshiDeserializer
import com.obvador.app.platform.di.ResourcesFactory
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.interactor.authentication.GetCurrentAuthenticationInfo
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.ProductPrice
import com.obvador.app.platform.domain.product.models.ProductSize
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.app.platform.presentation.bag.viewmodel.AddToBagViewModel
import com.obvador.platform.addtobag.factory.AddToBagViewModelFactory
import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Add to bag with a selected size, as the legacy wishlist adds its items: the view model that the
 * app's add-to-bag module gives posts a one-size product straight to the stub server's bag, asks for a
 * size when there are several and adds the one picked, and adds nothing of a product out of stock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddToBagTest {

    private val server = StubServer(0).start()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var viewModel: AddToBagViewModel
    /**
     * One Unit per success emission; only the count is asserted.
     */
    private val added = mutableListOf<Unit>()
    /**
     * Every event logged through the AnalyticsRepository bound in setUp is appended here, in
     * logging order.
     */
    private val tracked = mutableListOf<AnalyticsEvent>()

    @Before
    fun setUp() {
        startKoin {
            androidContext(app)
            modules(PoqApplication().getModules() + stubServerModule(server, Moshi.Builder().add(KotlinJsonAdapterFactory()).build()) + module {
                // what the start's and the session's modules give
                factory<JsonDeserializer> { MoshiDeserializer(Moshi.Builder().build()) }
                // ResourcesFactory is passed as the definition itself, so Koin calls it once to
                // create the single.
                single<Resources>(definition = ResourcesFactory)
                // single, so every component asking for SharedPreferences shares this one named
                // file.
                single { app.getSharedPreferences("add-to-bag-test", 0) }
                // Built from two other Koin definitions, resolved each time a
                // GetAuthenticationInfo is requested.
                factory<GetAuthenticationInfo> { GetCurrentAuthenticationInfo(get(), get()) }
                // Records instead of sending, so the tracking test can read exactly what each
                // tracker logged.
                single<AnalyticsRepository> { object : AnalyticsRepository { override fun logEvent(event: AnalyticsEvent) { tracked += event } } }
                // This id must match the Poq-User-Id header in bag(), or the cart read would
                // belong to another user.
                factory<GetUser> { object : GetUser { override fun invoke() = UserId.UserIdBase.Id("add-to-bag-test") } }
            })
        }
        // getKoin() returns the global context that startKoin just set up.
        viewModel = KoinJavaComponent.getKoin().get<AddToBagViewModelFactory>().createViewModel()
        // Subscribed before any test action, so no success emission is missed.
        viewModel.getAddToBagWithSelectedSizeViewModel().observeProductAddedToBagSuccess().subscribe { added += it }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Each size gets the SKU "<id>-black-<size>", the variantId the bag checks search for;
     * product(1008, "8") gives "1008-black-8".
     */
    private fun product(id: Int, vararg sizes: String) = Product(
        id = id, title = "Product $id", isInStock = true,
        productPrice = ProductPrice(price = 25f),
        productSizes = sizes.map { ProductSize(size = it, sku = "$id-black-$it", productPrice = ProductPrice(price = 25f)) }
    )

    /**
     * A synchronous GET of the cart as raw JSON text, sent with the same user id as GetUser.
     */
    private fun bag(): String = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "cart")
        .header("Poq-User-Id", "add-to-bag-test").build()).execute().body!!.string()

    @Test
    fun `a one-size product goes straight to the bag`() {
        viewModel.addToBag(product(1034, "One size"), "Wishlist")

        awaitUntil("the product added") { added.size == 1 }
        // Searches the raw JSON for the variantId field carrying the one-size SKU.
        assertEquals(true, bag().contains("\"variantId\":\"1034-black-One size\""))
    }

    @Test
    fun `a product in several sizes asks for one and adds the one picked, one out of stock is refused`() {
        // Both test() calls subscribe now, so the emissions caused by the addToBag calls below are
        // recorded.
        val asked = viewModel.observeShowSizeSelector().test()
        val refused = viewModel.observeProductNotAvailable().test()
        val gloves = product(1008, "7", "8", "9", "10")

        // The out-of-stock copy draws exactly one refusal; asked.assertValue below also shows it
        // never opened the size selector.
        viewModel.addToBag(gloves.copy(isInStock = false), "Wishlist")
        refused.assertValueCount(1)
        viewModel.addToBag(gloves, "Wishlist")
        // With four sizes, the product itself goes to the size selector and nothing is posted, so
        // the bag has no 1008 SKU yet.
        asked.assertValue(gloves)
        assertFalse(bag().contains("1008-black"))

        // Index 1 of sizes 7, 8, 9, 10 is "8", hence the SKU 1008-black-8 checked below.
        viewModel.getAddToBagWithSelectedSizeViewModel().addToBagWithSize(gloves, 1, "Wishlist")
        awaitUntil("the size added") { added.size == 1 }
        assertEquals(true, bag().contains("\"variantId\":\"1008-black-8\""))
    }

    @Test
    fun `two of a size added at once are tracked at the price of both`() {
        val koin = KoinJavaComponent.getKoin()
        val socks = AddToCartRequest(variantId = "1003-red-M", quantity = 2, custom = null)
        // Two of one variant at a unit price of 12.5, so each logged total is expected to be 2 ×
        // 12.5 = 25.0.
        val dto = CartTrackerDto("1003", "1003-red-M", "Home Socks", 12.5f, "GBP")
        koin.get<MainAddToCartViewModel>().addToCart("1003", socks, dto)
        // Waits for the view model's own event before the checkout tracker logs a second event for
        // the same add.
        awaitUntil("the add tracked") { tracked.any { it.action == "addToBag" } }
        // the app's own tracker, which adds the bag's id to the event
        CheckoutAnalyticsImpl(koin.get(), koin.get()).trackAddToCart("cart-1", socks, dto)
        // The filter keeps events whose action or label is "addToBag" and expects exactly two of
        // them, each with total "25.0".
        assertEquals(listOf("25.0", "25.0"), tracked.filter { it.action == "addToBag" || it.label == "addToBag" }.map { it.extraParams["total"] })
    }
}
