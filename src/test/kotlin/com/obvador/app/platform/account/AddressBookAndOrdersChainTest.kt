package com.obvador.app.platform.account

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.obvador.app.platform.di.AddressBookDi
import com.obvador.app.platform.di.AppDiModule
import com.obvador.app.platform.di.OrderDi
import com.obvador.app.platform.domain.addressbook.models.Address
import com.obvador.app.platform.domain.models.Country
import com.obvador.app.platform.domain.order.models.Order
import com.obvador.app.platform.domain.repository.AddressRepository
import com.obvador.app.platform.domain.repository.OrderGateway
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.presentation.order.detail.viewmodel.OrderDetailViewModelImpl
import com.obvador.app.platform.presentation.system.ResourceDialogMessageFactory
import com.obvador.app.platform.util.ApplicationResources
import com.obvador.app.platform.util.DateFormatter
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.AuthTokens
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The address book (A7) and the order history and details (A8) from the repositories that their
 * screens take from Koin (AddressBookDi, OrderDi) down to AddressBookApi and OrderApi against the
 * stub server, with the order details screen's view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressBookAndOrdersChainTest {

    private val server = StubServer(0).start()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val appConfig = AppConfig(1, "", "GB", "£%.2f", "-£%.2f", false, true, 2)
    private val http = OkHttpClient()

    /** The device's stored user, as the user storage keeps it. */
    private var user: UserId = UserId.UserIdBase.Id("legacy-account-device")

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        startKoin {
            modules(AppDiModule.module, OrderDi.module, AddressBookDi.module, module {
                single<Resources> { app.resources }
                single<SharedPreferences> { app.getSharedPreferences("legacy-account-test", Context.MODE_PRIVATE) }
                factory { appConfig }
                factory<GetUser> { object : GetUser { override fun invoke() = user } }
                single<Retrofit> {
                    Retrofit.Builder().baseUrl(server.baseUrl())
                        .client(OkHttpClient.Builder().addInterceptor(::authorize).build())
                        .addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.stop()
    }

    /** The user's headers, as the app's AuthHeaderInterceptor adds them. */
    private fun authorize(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("Poq-User-Id", user.poqUserId)
        (user as? AuthTokens)?.let { request.header("Authorization", "Bearer ${it.accessToken}") }
        return chain.proceed(request.build())
    }

    private fun post(path: String, json: String, token: String? = null): Map<*, *> {
        val request = Request.Builder().url(server.baseUrl() + path)
            .post(json.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        http.newCall(request.build()).execute().use { response ->
            val body = response.body!!.string()
            assertTrue(body, response.isSuccessful)
            return if (body.isEmpty()) emptyMap<Any, Any>() else Moshi.Builder().build().adapter(Map::class.java).fromJson(body)!!
        }
    }

    /** Signs the sample user in on this device, as the log-in chain stores it; gives the access token. */
    private fun signIn(): String {
        val auth = post("account/login", """{"username":"fan@example.com","password":"Password1"}""")
        val token = auth["accessToken"] as String
        user = UserId.NamedUserId.NamedToken("legacy-account-device", "fan@example.com", token, auth["refreshToken"] as String, null)
        return token
    }

    /** The signed-in user buys two pairs of socks (£30, so £4.95 delivery). */
    private fun placeOrder(): String {
        val token = signIn()
        post("cart/items", """{"variantId":"1003-red-M","quantity":2}""", token)
        val orderId = (post("checkout/start", "{}", token)["order"] as Map<*, *>)["orderId"] as String
        post("checkout/complete", """{"orderId":"$orderId"}""", token)
        return orderId
    }

    private fun orders(): OrderGateway = KoinJavaComponent.get(OrderGateway::class.java)

    private fun addresses(): AddressRepository = KoinJavaComponent.get(AddressRepository::class.java)

    private fun details(order: Order) = OrderDetailViewModelImpl(
        order, orders(), appConfig, ResourceDialogMessageFactory(app.resources), DateFormatter(), ApplicationResources(app)
    )

    private fun work(id: Int = 0, city: String = "Eastport", postCode: String = "EP2 2BB") = Address.newBuilder()
        .setAddressId(id).setAddressName("Work").setFirstName("Sam").setLastName("Fan").setAddress1("2 Dock Road")
        .setCity(city).setPostCode(postCode).setCountry(Country("GB", "United Kingdom")).build()

    @Test
    fun `an address is added, edited and deleted in the user's address book`() {
        signIn()
        assertEquals(listOf("Home"), addresses().getAddresses().blockingFirst().data.map { it.addressName })

        val id = addresses().saveAddress(work()).blockingFirst().data
        assertTrue(id > 0)
        val added = addresses().getAddresses().blockingFirst().data.single { it.addressId == id }
        assertEquals(listOf("2 Dock Road", "Eastport", "GB"), listOf(added.address1, added.city, added.country.code))

        assertTrue(addresses().saveAddress(work(id, city = "Westport")).blockingFirst().isSuccess)
        assertEquals(listOf("Northport", "Westport"), addresses().getAddresses().blockingFirst().data.map { it.city })

        val edited = addresses().getAddresses().blockingFirst().data.single { it.addressId == id }
        assertTrue(addresses().deleteAddress(edited).blockingFirst().isSuccess)
        assertEquals(listOf("Home"), addresses().getAddresses().blockingFirst().data.map { it.addressName })
    }

    @Test
    fun `an address without a post code is refused with the server's message and not kept`() {
        signIn()
        val result = addresses().saveAddress(work(postCode = "")).blockingFirst()

        assertFalse(result.isSuccess)
        assertEquals("Missing postCode", result.message)
        assertEquals(1, addresses().getAddresses().blockingFirst().data.size)
    }

    @Test
    fun `a placed order is listed for its user, and its details show the address, items and totals`() {
        val orderId = placeOrder()

        val history = orders().getOrders().blockingFirst()
        assertTrue(history.isSuccess)
        val order = history.data.single()
        assertEquals("SO-$orderId", order.orderKey)
        assertEquals(34.95f, order.totalPrice)
        assertEquals("Sam", order.shippingAddress.firstName)

        val viewModel = details(order)
        val items = viewModel.orderItems.test()
        viewModel.loadOrder()

        assertEquals(listOf("Home Socks" to 2), items.values().single().map { it.name to it.quantity })
        assertEquals(orderId, viewModel.orderNumber.get())
        assertEquals("Sam Fan\n1 Market Street\nNorthport\nNP1 1AA", viewModel.address.get())
        assertEquals("£34.95", viewModel.price.get())
        assertTrue(viewModel.dateLabel.get()!!.startsWith("Ordered on "))
        assertFalse(viewModel.loading.get())
    }

    @Test
    fun `a guest's history and an unknown order are refused with the server's message`() {
        val guestHistory = orders().getOrders().blockingFirst()
        assertFalse(guestHistory.isSuccess)
        assertEquals("Sign in first", guestHistory.message)

        placeOrder()
        val viewModel = details(Order.Builder().setOrderId(999999).build())
        val messages = viewModel.dialogMessages.test()
        viewModel.loadOrder()

        assertEquals(listOf("No such order"), messages.values().map { it.message })
        assertNull(viewModel.orderNumber.get())
    }
}
