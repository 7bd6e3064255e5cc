package com.obvador.app.client.view.webview

import android.app.Application
import android.os.Looper
import com.obvador.app.client.di.module.webview.webViewModule
import com.obvador.app.client.view.checkout.webcheckout.viewmodel.WebCheckoutContract
import com.obvador.app.client.view.checkout.webcheckout.viewmodel.WebCheckoutViewModel
import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.data.network.header.AuthorizationHeaderMapper
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.util.StringEncoder
import com.obvador.platform.component.account.data.di.getAccountDataModule
import com.obvador.platform.component.account.domain.di.AccountDomainDi
import com.obvador.platform.data.network.mapper.CookieListMapper
import com.obvador.platform.data.network.mapper.CookieMapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import com.obvador.platform.model.Cookie
import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.webview.layout.model.CssSource
import com.obvador.platform.view.webview.layout.model.JsSource
import com.obvador.platform.view.webview.screen.viewmodel.WebViewModel
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import java.util.Base64

/**
 * Web screens (S13) through the app's web view modules against the stub server: the web screen's
 * view model gives a signed-in user's page with the session cookies (GET account/cookies) and the
 * CSS and JavaScript the page injects (/assets/web/css and /js with the app and user ids); a
 * guest's page comes without cookies.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebScreenChainTest {

    private val server = StubServer(0).start()
    private val country = CountryConfig(appId = 1, appIdentifier = "app", currencyCode = "GBP", countryIsoCode = "GB")
    private var user: UserId = UserId.UserIdBase.Id("web-screen-test")

    @Before
    fun setUp() {
        val app = module {
            single<Retrofit> {
                Retrofit.Builder()
                    .baseUrl(server.baseUrl())
                    .client(OkHttpClient())
                    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
            }
            factory<GetAuthenticationInfo> {
                object : GetAuthenticationInfo {
                    override fun invoke() = Authentication(country, user)
                }
            }
            factory<GetUser> {
                object : GetUser {
                    override fun invoke() = user
                }
            }
            factory<HeaderProvider> {
                HeaderProviderImpl(AuthorizationHeaderMapper(object : StringEncoder {
                    override fun encode(stringToEncode: String): String = Base64.getEncoder().encodeToString(stringToEncode.toByteArray())
                }))
            }
            factory<PoqResultWrapper<PoqError>> {
                DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
                    override fun map(origin: Throwable): PoqError = PoqError.Message(origin.toString())
                })
            }
            factory<Mapper<PoqResult<List<Cookie>, PoqError>, PoqResult<List<NetworkCookie>, PoqError>>>(
                named("networkToDomainCookieMapperListPoqResultName")
            ) { PoqResultMapper(CookieListMapper(CookieMapper())) }
            // The client web checkout module's definition; that module waits on the Dynamic Yield models.
            factory<WebCheckoutContract> { WebCheckoutViewModel(get(), { get() }, get()) }
        }
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(AccountDomainDi.module, getAccountDataModule(), app, webViewModule)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun signIn(): JSONObject {
        val body = JSONObject().put("username", "fan@example.com").put("password", "Password1").toString()
        val request = Request.Builder().url(server.baseUrl() + "account/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return JSONObject(OkHttpClient().newCall(request).execute().body!!.string())
    }

    /** The web screen's view model, as the web screen gets it from Koin, showing [url]. */
    private fun show(url: String): WebViewModel {
        val viewModel = KoinJavaComponent.get<WebViewModel>(WebViewModel::class.java, null) {
            parametersOf(RuntimeEnvironment.getApplication())
        }
        viewModel.showLayout(url, null)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.getLayoutState().value == null && viewModel.getError().value == null &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel
    }

    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code }

    @Test
    fun `a signed-in user's page comes with the session cookies and the user's injected sources from the server`() {
        val tokens = signIn()
        val access = tokens.getString("accessToken")
        user = UserId.NamedUserId.NamedToken("web-screen-test", "fan@example.com", access, tokens.getString("refreshToken"), null)
        val url = server.baseUrl() + "web/help"

        val page = show(url).getLayoutState().value!!

        assertEquals(url, page.url)
        assertTrue(page.cookies.map { it.rawValue }.toString(), page.cookies.any { it.rawValue.startsWith("session=$access") })
        val css = (page.css as CssSource.Url).url
        val js = (page.javascript as JsSource.Url).url
        assertEquals(server.baseUrl() + "assets/web/css/1/web-screen-test", css)
        assertEquals(server.baseUrl() + "assets/web/js/1/web-screen-test", js)
        assertEquals(200, get(css))
        assertEquals(200, get(js))
    }

    @Test
    fun `a guest's page comes at once without cookies`() {
        val page = show(server.baseUrl() + "web/help").getLayoutState().value!!

        assertEquals(emptyList<Any>(), page.cookies)
    }

    @Test
    fun `a session the server refuses gives an error and leaves the screen to be shown again`() {
        user = UserId.NamedUserId.NamedToken("web-screen-test", "fan@example.com", "expired", "expired", null)

        val viewModel = show(server.baseUrl() + "web/help")

        assertTrue(viewModel.getError().value != null)
        assertEquals(null, viewModel.getLayoutState().value)
        assertFalse(viewModel.isInitialized())
    }
}
