/*
 * Drives the older account screens through the app's Koin graph. startKoin loads PoqApplication's
 * modules, stubServerModule built from the server and a reflective Moshi, and a module supplying
 * an AppConfig and a GetUser that always returns one device id. Each test first calls logIn, which
 * posts to the legacy login path with that device's poqUserId. Later requests made as that device
 * then reach the signed-in account. The await helper reduces a Result observable to its single
 * emitted value by polling. post sends raw JSON with an optional Bearer token for steps this file
 * has no app code for, such as the bag and checkout.
 */
package com.obvador.platform.component.account

import android.app.Application
import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.domain.addressbook.models.Address
import com.obvador.app.platform.domain.models.Country
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.repository.AddressRepository
import com.obvador.app.platform.domain.repository.OrderGateway
import com.obvador.app.platform.domain.order.models.Order
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.addressBook.presenter.AddressBookPresenterImpl
import com.obvador.app.platform.presentation.addressBook.view.AddressBookView
import com.obvador.app.platform.presentation.order.history.factory.OrderHistoryViewModelFactory
import com.obvador.app.platform.util.DateFormatter
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Proxy

/**
 * The legacy account screens' data through the app's Koin modules against the stub server, for a
 * device whose poqUserId a sign-in bound to the fan's account: the address book shows the
 * account's addresses as its screen's presenter asks the address repository, and the order history
 * lists an order the fan placed and opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyAccountChainTest {

    /**
     * One server per test instance; tearDown stops it together with Koin.
     */
    private val server = StubServer(0).start()

    /**
     * Returned by GetUser on every call; logIn also puts its poqUserId into the login path.
     */
    private val device: UserId = UserId.UserIdBase.Id("device-7")

    /**
     * Koin starts in a property initializer, so each test instance starts it again. tearDown's
     * stopKoin must run before the next instance, because startKoin fails while another Koin is
     * still running.
     */
    private val koin = startKoin {
        // Robolectric's application serves as the Android context.
        androidContext(RuntimeEnvironment.getApplication())
        // the app's Moshi, which reads the order models by reflection
        modules(PoqApplication().getModules() + stubServerModule(server, Moshi.Builder().add(KotlinJsonAdapterFactory()).build()) + module {
            // the app's build settings, which the app reads from its PoqApplication
            factory { AppConfig(1, "", "GB", "%s", "-%s", false, false, 2) }
            // Answers every call with the device id and keeps no sign-in state of its own.
            single<GetUser> {
                object : GetUser {
                    override fun invoke() = device
                }
            }
        })
    }.koin

    @After
    fun tearDown() {
        // Stops Koin first, so the next test instance can start it again.
        stopKoin()
        server.stop()
    }

    /**
     * Subscribes with a TestObserver and polls until one value has arrived; single() then throws
     * unless the list holds exactly one.
     */
    private fun <T> Observable<Result<T>>.await(): Result<T> {
        val observer = test()
        awaitUntil { observer.valueCount() == 1 }
        return observer.values().single()
    }

    /** The fan signs in on this device (legacy POST account/login/{appId}/{poqUserId}), which binds its poqUserId to the account; gives the access token. */
    private fun logIn(): String =
        Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(
            post("account/login/1/${device.poqUserId}", "{\"username\": \"$FAN\", \"password\": \"Password1\"}", null)
        )!!.groupValues[1]

    @Test
    fun `the address book shows the fan's addresses`() {
        // The sign-in must come first, so the device's poqUserId is bound to the account whose
        // address is expected.
        logIn()
        val shown = mutableListOf<List<Address>>()
        // Records each outcome as one entry: the addresses shown, or an empty list for the empty
        // state.
        val view = object : AddressBookView {
            override fun showAddresses(items: List<Address>) { shown += items }
            override fun showEmptyState() { shown += emptyList<Address>() }
            // An error is turned into an AssertionError carrying the error's message.
            override fun showError(message: String?) = throw AssertionError(message)
            override fun showProgress() = Unit
            override fun hideProgress() = Unit
        }
        // A dynamic proxy answers every AppNavigator call with null and records nothing; this test
        // checks only the loaded addresses.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, _, _ -> null } as AppNavigator
        val repository = koin.get<AddressRepository>()
        // attachView comes before loadAddresses, so the presenter has a view to report to.
        val presenter = AddressBookPresenterImpl(repository, navigator).also { it.attachView(view) }

        presenter.loadAddresses()
        // Waits for the first report, whether addresses or the empty state; the assertion then
        // requires exactly the one known address line.
        awaitUntil { shown.size == 1 }
        assertEquals(listOf("1 Market Street"), shown[0].map { it.address1 })
    }

    @Test
    fun `an address the fan adds, edits and deletes shows so in the address book`() {
        logIn()
        val repository = koin.get<AddressRepository>()
        // Reloads from the server on each call and pairs each address's first line with its city,
        // in the order the repository returns them.
        fun addressLines() = repository.getAddresses().await().data.map { it.address1 to it.city }

        // Built with no address id; once saved, it appears as a second entry after the existing
        // address.
        val added = Address.newBuilder().setAddressName("Work").setFirstName("Sam").setLastName("Fan")
            .setAddress1("Anfield Road").setCity("Liverpool").setPostCode("L4 0TH")
            .setCountry(Country("GB", "United Kingdom")).build()
        val result = repository.saveAddress(added).await()
        // If the save fails, its error message becomes the assertion message.
        assertTrue(result.errorMessage, result.isSuccess)
        assertEquals(listOf("1 Market Street" to "Northport", "Anfield Road" to "Liverpool"), addressLines())

        // The added address comes back last, so its ids can be reused below.
        val saved = repository.getAddresses().await().data.last()
        // Carrying over the saved addressId and externalAddressId makes this save change that
        // entry. Afterwards the list still holds two addresses, with the new city. The !! throws
        // if the saved record has no external id.
        val moved = Address.newBuilder().setAddressId(saved.addressId).setExternalAddressId(saved.externalAddressId!!)
            .setAddressName("Work").setFirstName("Sam").setLastName("Fan").setAddress1("Anfield Road")
            .setCity("Kirkby").setPostCode("L32 8UA").setCountry(saved.country).build()
        assertTrue(repository.saveAddress(moved).await().isSuccess)
        assertEquals(listOf("1 Market Street" to "Northport", "Anfield Road" to "Kirkby"), addressLines())

        // Deleting by the saved record leaves only the original address.
        assertTrue(repository.deleteAddress(saved).await().isSuccess)
        assertEquals(listOf("1 Market Street" to "Northport"), addressLines())
    }

    /** A request to the stub server as the fan's other sessions make it (sign-in, bag, web checkout). */
    private fun post(path: String, json: String, token: String?): String =
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + path)
                .apply { if (token != null) header("Authorization", "Bearer $token") }
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    @Test
    fun `an order the fan placed shows in the order history and opens its details`() {
        // The token from logIn authorises the raw bag and checkout calls below.
        val token = logIn()
        // Puts two units of one variant into the signed-in bag.
        post("cart/items", "{\"variantId\": \"1001-red-S\", \"quantity\": 2}", token)
        // checkout/start returns the order id as a quoted string of digits. The regex allows
        // spaces around the colon, and !! throws if no id is found.
        val orderId = Regex("\"orderId\"\\s*:\\s*\"(\\d+)\"").find(post("checkout/start", "{}", token))!!.groupValues[1]
        // Completes checkout for that order before the history is read.
        post("checkout/complete", "{\"orderId\": \"$orderId\"}", token)

        // single() requires exactly one order in the account's history.
        val order = koin.get<OrderGateway>().getOrders().await().data.single()
        // The order key is the checkout's order id with an SO- prefix, e.g. id 42 gives SO-42.
        assertEquals("SO-$orderId", order.orderKey)
        // The total for the two units, compared within 0.001.
        assertEquals(150f, order.totalPrice, 0.001f)
        assertEquals(listOf(2), order.orderItems.map { it.quantity })

        val opened = mutableListOf<Order>()
        // Records the Order passed to openOrderDetails and answers null to every call.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, method, args ->
            if (method.name == "openOrderDetails") opened += args[0] as Order
            null
        } as AppNavigator
        // Koin resolves the two get() arguments by the factory's parameter types.
        val row = OrderHistoryViewModelFactory(navigator, koin.get(), koin.get(), DateFormatter()).createViewModel()
        // Fills the row's fields from the order, which are read back with get() below.
        row.updateModel(order)
        assertEquals("SO-$orderId", row.orderNumber.get())
        assertEquals("Sam Fan", row.name.get())
        // Opening the row must hand exactly this order to the navigator, once.
        row.openOrderDetails()
        assertEquals(listOf(order), opened)
    }

    private companion object {
        /**
         * The account's login name, used in logIn's request body.
         */
        const val FAN = "fan@example.com"
    }
}
