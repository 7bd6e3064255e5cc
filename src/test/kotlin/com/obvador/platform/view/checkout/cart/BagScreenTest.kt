/*
 * Starts Koin in setUp from the app's modules, the stub server's module and a module of test
 * bindings, then builds a fresh activity from which both the bag view model and the checkout view
 * model are found. Tests put state on the server through post, call the view models, and read
 * their LiveData after idle drains the main looper. The users subject is the one source of the
 * current user for GetUser and UserInteractor, so pushing a signed-in user into it changes who the
 * app acts for. tearDown still needs Koin to reach the database, so it closes that first.
 */
package com.obvador.platform.view.checkout.cart

import android.app.Application
import android.content.res.Resources
import androidx.room.Room
import com.obvador.platform.component.data.datasource.local.database.RoomPoqDatabase
import com.obvador.platform.component.wishlistv3.data.datasource.local.dao.WishlistItemIdsDao
import com.obvador.app.platform.di.PriceViewModelFactory
import com.obvador.app.platform.di.ResourcesFactory
import com.obvador.core.presentation.viewmodel.price.PriceView2
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.data.network.deserializer.JsonDeserializer
import com.obvador.app.platform.data.network.deserializer.MoshiDeserializer
import com.obvador.platform.testing.stubServerModule
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.interactor.authentication.GetCurrentAuthenticationInfo
import com.obvador.app.platform.domain.interactor.authentication.ObserveAuthenticationInfo
import com.obvador.app.platform.domain.interactor.authentication.ObserveCurrentAuthenticationInfo
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.repository.CartCountStore
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.component.webcheckout.domain.di.WebCheckoutDi
import com.obvador.platform.view.checkout.webcheckout.viewmodel.WebCheckoutViewModel
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.interactor.UserInteractor
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.checkout.cart.di.findViewModel
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.viewmodel.CartContentViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The bag screen's view models as the app's Koin modules (PoqApplication.getModules) give them to the
 * bag's views, against the stub server: the bag shows the server's items and totals (BagScreenOpenTest changes
 * an item's quantity, removes it, and moves one to the wishlist, through its row, applies a voucher and
 * reads the badge), and proceeding opens the web checkout, whose payment event clears the bag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BagScreenTest {

    /**
     * Started when JUnit builds the test instance, which it does once per test method, so each
     * test gets an empty server; its address is read back through baseUrl.
     */
    private val server = StubServer(0).start()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Starts with a guest id equal to the Poq-User-Id header that post sends, so seeded requests
     * name the same user the app reads here.
     */
    private val users = BehaviorSubject.createDefault<UserId>(UserId.UserIdBase.Id("bag-screen-test"))
    private lateinit var screen: FragmentActivity

    @Before
    fun setUp() {
        // Anything scheduled on io then runs synchronously on the calling thread. The hook is
        // global to RxJava, which is why tearDown calls RxJavaPlugins.reset.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        startKoin {
            androidContext(app)
            modules(PoqApplication().getModules() + stubServerModule(server, Moshi.Builder().add(KotlinJsonAdapterFactory()).build()) + module {
                // what the start's modules (PlatformDiKt, PlatformKoinModule, AppDiModule, DataStoreDi, the session's) give
                factory<JsonDeserializer> { MoshiDeserializer(Moshi.Builder().build()) }
                single<Resources>(definition = ResourcesFactory)
                factory<PriceView2>(definition = PriceViewModelFactory)
                single { app.getSharedPreferences("bag-screen-test", 0) }
                // In-memory, so stored data starts empty in each test and is gone once closed.
                // Room refuses main-thread queries unless this is allowed, and the test runs on
                // the main thread.
                single { Room.inMemoryDatabaseBuilder(app, RoomPoqDatabase::class.java).allowMainThreadQueries().build() }
                factory<WishlistItemIdsDao> { get<RoomPoqDatabase>().getWishlistDao() }
                factory<GetAuthenticationInfo> { GetCurrentAuthenticationInfo(get(), get()) }
                factory<ObserveAuthenticationInfo> { ObserveCurrentAuthenticationInfo(get(), get()) }
                single<AnalyticsRepository> { object : AnalyticsRepository { override fun logEvent(event: AnalyticsEvent) = Unit } }
                // the device's user, as the user storage gives it
                factory<GetUser> { object : GetUser { override fun invoke() = users.value!! } }
                // hide() hands out the subject as a plain Observable, so observers get each later
                // onNext but cannot push users themselves.
                single<UserInteractor> { object : UserInteractor { override fun invoke() = users.hide() } }
            })
        }
        // Built only after Koin has started, and setup drives it to resumed; both view models are
        // found from this one screen.
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        KoinJavaComponent.getKoin().get<RoomPoqDatabase>().close()
        stopKoin()
        RxJavaPlugins.reset()
        server.stop()
    }

    /**
     * Talks to the stub server directly, not through the app, to put state there before a view
     * model loads. The call blocks, and the body must be present.
     */
    private fun post(path: String, json: String, token: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path)
            .header("Poq-User-Id", "bag-screen-test")
            .post(json.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /**
     * Runs the tasks already queued on Robolectric's paused main looper, so results posted to the
     * main thread arrive before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The bag screen's view model, as the bag view and its rows take it from their screen. */
    private fun openBag(): CartContentViewModel =
        findViewModel(screen, CartContentViewModel::class).also {
            // An observer keeps the LiveData active, so anything it computes only while observed
            // is produced.
            it.cartItems.observeForever { }
            it.loadCart()
            idle()
        }

    /**
     * cartItems mixes item rows with other entries such as the voucher row; this keeps only the
     * items, and fails if nothing has loaded.
     */
    private fun CartContentViewModel.items() = cartItems.value!!.filterIsInstance<CartEntry.CartItem>()

    @Test
    fun `the bag shows the server's items with the total and a voucher row`() {
        post("cart/items", """{"variantId":"1003-red-M","quantity":2}""")

        val bag = openBag()

        assertEquals(listOf("1003-red-M" to 2), bag.items().map { it.variantId to it.quantity })
        assertTrue(bag.cartItems.value!!.last() is CartEntry.AddVoucher)
        // Two units of the one variant give a total of 30, and totalQuantity counts the 2 units,
        // not the single row.
        assertEquals(30f, bag.checkoutPanelViewModel.total.value)
        assertEquals(2, bag.checkoutPanelViewModel.totalQuantity.value)
    }

    @Test
    fun `a signed-in fan proceeds to the web checkout, whose payment event clears the bag`() {
        val login = post("account/login", """{"username":"fan@example.com","password":"Password1"}""")
        // Pulls the token out of the login reply's JSON text; the !! throws if the reply holds no
        // accessToken.
        val token = Regex("\"accessToken\":\"([^\"]+)\"").find(login)!!.groupValues[1]
        // Replacing the subject's value signs the app in: GetUser now returns this user, and
        // UserInteractor's observers receive it.
        users.onNext(UserId.NamedUserId.NamedToken("bag-screen-test", "fan@example.com", token, "", null))
        post("cart/items", """{"variantId":"1003-red-M","quantity":2}""", token)
        val bag = openBag()
        val proceeded = mutableListOf<Float>()
        // the bag view hands this total on to its navigator, which opens the web checkout
        bag.checkoutPanelViewModel.checkoutTotal.observeForever { proceeded += it }
        // By the time refresh returns, the panel has published exactly one total, 30.
        bag.checkoutPanelViewModel.refresh()
        assertEquals(listOf(30f), proceeded)

        // Resolved with the same screen as its Koin parameter; its LiveData is observed before
        // reload so the value is kept.
        val checkout = KoinJavaComponent.getKoin().get<WebCheckoutViewModel> { parametersOf(screen) }
        checkout.webCheckout.observeForever { }
        checkout.reload()
        idle()
        val page = OkHttpClient().newCall(Request.Builder().url(checkout.webCheckout.value!!.url).build()).execute().body!!.string()
        // Takes the order object that the page's script posts with paymentcompleted. The lazy
        // match stops at the first closing brace, so an order holding a nested object would be cut
        // short.
        val paid = Regex("post\\(\"paymentcompleted\",\\{order:(\\{.*?\\})\\}\\)").find(page)!!.groupValues[1]
        // what the page posts through the "android" bridge that the web view is given
        WebCheckoutDi.getScope().get<WebViewCheckoutBridge>()
            .postMessage("{\"name\":\"paymentcompleted\",\"data\":{\"order\":$paid}}")
        idle()

        // The completed payment comes back through error, carrying the order's total of 30.
        assertEquals(30f, checkout.error.value!!.total)
        // blockingFirst takes the count the store holds now, which is 0 after the payment.
        assertEquals(0, KoinJavaComponent.getKoin().get<CartCountStore>().observeCount().blockingFirst())
        bag.loadCart()
        idle()
        assertTrue(bag.items().isEmpty())
    }
}
