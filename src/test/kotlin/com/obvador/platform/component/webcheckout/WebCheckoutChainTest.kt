/*
 * Runs two checks of web checkout. The first fills the bag through the cart API, fetches the
 * checkout through GetWebCheckoutImpl, downloads the checkout page, extracts the order JSON from
 * its script and posts it into the bridge. The repository surfaces that as an Ordering state to
 * ObserveWebCheckoutImpl, and the order is then submitted and the bag read back empty. The bridge
 * instance is shared by the repository and the test. The second test runs the cookie view model
 * with a task executor that runs everything inline.
 */
package com.obvador.platform.component.webcheckout

import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.deserializer.MoshiDeserializer
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.checkout.data.datasource.network.api.CartApi
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddToCartRequest
import com.obvador.platform.component.webcheckout.data.datasource.network.api.WebCheckoutApi
import com.obvador.platform.component.webcheckout.data.datasource.network.apiservice.WebCheckoutApiServiceImpl
import com.obvador.platform.component.webcheckout.data.datasource.network.mapper.NetworkHeadersMapper
import com.obvador.platform.component.webcheckout.data.datasource.network.mapper.NetworkToDomainOrderItemMapper
import com.obvador.platform.component.webcheckout.data.datasource.network.mapper.NetworkToDomainSettingsMapper
import com.obvador.platform.component.webcheckout.data.datasource.network.mapper.NetworkToDomainWebCheckoutMapper
import com.obvador.platform.component.webcheckout.data.datasource.network.mapper.WebCheckoutHttpMethodMapper
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridgeImpl
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewEventNameMapper
import com.obvador.platform.component.webcheckout.data.repository.WebCheckoutRepositoryImpl
import com.obvador.platform.component.webcheckout.data.repository.mapper.CompleteOrderRequestMapper
import com.obvador.platform.component.webcheckout.data.repository.mapper.DefaultWebCheckoutOrderMapper
import com.obvador.platform.component.webcheckout.domain.interactor.GetWebCheckoutImpl
import com.obvador.platform.component.webcheckout.domain.interactor.ObserveWebCheckoutImpl
import com.obvador.platform.component.webcheckout.domain.interactor.SubmitWebCheckoutOrderImpl
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutState
import com.obvador.platform.data.network.mapper.CookieListMapper
import com.obvador.platform.data.network.mapper.CookieMapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.obvador.app.client.view.checkout.webcheckout.viewmodel.WebCheckoutViewModel as WebCookiesViewModel
import com.obvador.platform.component.account.domain.interactor.GetAccountItems
import com.obvador.platform.component.account.domain.interactor.GetCurrentUser
import com.obvador.platform.model.Cookie
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.AuthTokens
import io.reactivex.Single

/**
 * Web checkout against the stub server: the checkout starts from the bag, the page's
 * payment event reaches the app through the "android" bridge, and the order is completed.
 */
class WebCheckoutChainTest {

    /**
     * Started as the test instance is built, before retrofit reads its baseUrl.
     */
    private val server = StubServer(0).start()
    private val countryConfig =
        CountryConfig(appId = 1, appIdentifier = "app", currencyCode = "GBP", countryIsoCode = "GB")
    /**
     * The user id string matches the poqUserId sent with the cart calls in the first test.
     */
    private val authentication = Authentication(countryConfig, UserId.UserIdBase.Id("web-checkout-test"))
    private val getAuthentication = object : GetAuthenticationInfo {
        override fun invoke() = authentication
    }
    private val moshi = Moshi.Builder().build()
    /**
     * The RxJava2 call adapter lets the cart and checkout APIs return Single, which the test waits
     * on with blockingGet.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl())
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    /**
     * The UserId mapper returns null for every id.
     */
    private val headers = HeaderProviderImpl(object : Mapper<String?, UserId> {
        override fun map(origin: UserId): String? = null
    })
    /**
     * One bridge instance goes to the repository and is also called by the test, so a message
     * posted to it reaches the repository's observers.
     */
    private val bridge = WebViewCheckoutBridgeImpl(MoshiDeserializer(moshi), WebViewEventNameMapper())

    private val repository = run {
        // Used for every custom-data slot. A null map becomes an empty map, and any other map
        // passes through unchanged.
        val customData = object : Mapper<Any, Map<String, Any?>?> {
            override fun map(origin: Map<String, Any?>?): Any = origin.orEmpty()
        }
        val items = SafeListMapper(NetworkToDomainOrderItemMapper(customData))
        WebCheckoutRepositoryImpl(
            WebCheckoutApiServiceImpl(
                retrofit.create(WebCheckoutApi::class.java),
                DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
                    // The error text is the throwable's toString, which begins with its class
                    // name.
                    override fun map(origin: Throwable): PoqError = PoqError.Message(origin.toString())
                })
            ),
            headers,
            PoqResultMapper(
                NetworkToDomainWebCheckoutMapper(
                    object : GetCountryConfig {
                        // The checkout mapper sees the same GBP/GB config that authentication
                        // carries.
                        override fun invoke() = countryConfig
                    },
                    WebCheckoutHttpMethodMapper(),
                    CookieListMapper(CookieMapper()),
                    NetworkHeadersMapper(),
                    NetworkToDomainSettingsMapper(),
                    items,
                    customData
                )
            ),
            bridge,
            DefaultWebCheckoutOrderMapper(items, customData, customData),
            CompleteOrderRequestMapper()
        )
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun `the page's payment event completes the order and the server empties the bag`() {
        // Built from the same retrofit as the checkout API, so it talks to the same stub server.
        val cartApi = retrofit.create(CartApi::class.java)
        // App id "1", identifier "app", the user id and GBP are given. The other header parameters
        // keep their defaults.
        val appHeaders = headers.createHeaders("1", "app", poqUserId = "web-checkout-test", currencyCode = "GBP")
        // Puts two of SKU 1003-red-M in the bag. blockingGet waits for the server before the
        // checkout is fetched.
        cartApi.addToCart(appHeaders, NetworkAddToCartRequest("1003-red-M", 2, null)).blockingGet()

        // The cast assumes success, so a failed fetch ends the test with a ClassCastException.
        val checkout = (GetWebCheckoutImpl(getAuthentication, repository)().blockingGet() as PoqResult.Success).value
        // The checkout must list exactly that one line, with quantity 2.
        assertEquals(listOf("1003-red-M" to 2), checkout.items.map { it.sku to it.quantity })

        // test() subscribes before the message is posted, so the Ordering emission is recorded in
        // events.
        val events = ObserveWebCheckoutImpl(repository)().test()
        // Fetches the checkout page from its url with a fresh client. body!! throws if the
        // response carries no body.
        val page = OkHttpClient().newCall(Request.Builder().url(checkout.url).build()).execute().body!!.string()
        // Takes the order object from the page's script. In
        // post("paymentcompleted",{order:{"a":1}}), group 1 is {"a":1}. The lazy .*? ends the
        // group at the first } that is directly followed by }).
        val paid = Regex("post\\(\"paymentcompleted\",\\{order:(\\{.*?\\})\\}\\)").find(page)!!.groupValues[1]
        // Wraps the extracted order in the envelope the bridge parses: name paymentcompleted, with
        // data.order holding the order.
        bridge.postMessage("{\"name\":\"paymentcompleted\",\"data\":{\"order\":$paid}}")

        // single() requires exactly one emitted event, and the cast requires it to be Ordering.
        val order = (events.values().single() as WebCheckoutState.Ordering).order
        // assertEquals on the boxed values compares the total exactly, without a delta.
        assertEquals(30f, order.total)
        // Submission must return success. blockingGet makes the cart read below happen only after
        // it.
        assertTrue(SubmitWebCheckoutOrderImpl(getAuthentication, repository).submit(order).blockingGet() is PoqResult.Success)
        // The server's bag must be empty once the order is completed. cartItems!! requires the
        // field to be present.
        assertTrue(cartApi.getCartDetails(appHeaders).blockingGet().cartItems!!.isEmpty())
    }

    @Test
    fun `a signed-in fan whose account has no cookies gets them loaded once more after the token refresh`() {
        // Runs disk work and main-thread posts at once on the test thread and reports it as the
        // main thread, so LiveData values can be read right after initialize().
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // A NamedToken user, returned both by the token refresh and by getUser.
        val fan = UserId.NamedUserId.NamedToken("web-checkout-test", "fan@example.com", "access", "refresh", null)
        // Counts how many times the cookie fetch runs.
        var loads = 0
        val cookies = WebCookiesViewModel(
            getCookies = object : GetAccountItems {
                // fromCallable runs the block on each subscription, so loads counts subscriptions.
                // Each fetch returns an empty cookie list.
                override fun invoke() = Single.fromCallable<PoqResult<List<Cookie>, PoqError>> { loads++; PoqResult.Success(emptyList()) }
            },
            refreshToken = {
                object : GetCurrentUser {
                    /**
                     * The refresh always succeeds and returns the same user.
                     */
                    override fun invoke() = Single.just<PoqResult<AuthTokens, PoqError>>(PoqResult.Success(fan))
                }
            },
            getUser = object : GetUser { override fun invoke(): UserId = fan },
        )

        cookies.initialize()

        // Two fetches: the empty result led to one more load after the token refresh.
        assertEquals(2, loads)
        // Loading must have ended once both fetches finished.
        assertEquals(false, cookies.loading.value)
        assertEquals(emptyList<Cookie>(), cookies.cookieList.value)
        // Clears the delegate so later code gets the default executor again.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }
}
