/*
 * Tests the account and log-in view models against the stub server, with the app's full Koin
 * module list plus a module for the network, headers, error mappers, analytics, user and country.
 * That module comes after the app's modules, so with Koin's overriding its definition wins for
 * each type it binds. The user field is state shared by GetUser, ObserveUserLoggedIn and
 * SaveUserInteractor. A successful log-in therefore changes what later reads of the user see, and
 * signIn changes it directly. The IO scheduler is swapped for a trampoline, so Rx work runs on the
 * calling thread and idling the main looper is enough before each assertion. setUp and tearDown
 * bracket every test.
 */
package com.obvador.platform.view.account.account

import android.app.Application
import android.os.Looper
import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.data.network.header.AuthorizationHeaderMapper
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.interactor.authentication.GetCurrentAuthenticationInfo
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.interactor.countryconfig.ObserveCountryConfig
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.util.StringEncoder
import com.obvador.platform.component.account.data.datasource.network.mapper.LoginErrorMapper
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.data.network.mapper.CookieListMapper
import com.obvador.platform.data.network.mapper.CookieMapper
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.interactor.ObserveUserLoggedIn
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.account.account.model.AccountItem
import com.obvador.platform.view.account.account.viewmodel.AccountViewModel
import com.obvador.platform.view.account.login.viewmodel.LoginViewModelApi
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Base64
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The account screens' view models as the app's Koin modules (PoqApplication.getModules) give them,
 * against the stub server: the account menu loads from GET account/content, and the log-in
 * form signs in through POST account/login and hands the signed-in user on to be saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountScreensTest {

    /**
     * Started when the test instance is built and stopped in tearDown, so each test gets its own
     * server.
     */
    private val server = StubServer(0).start()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Only appId and appIdentifier are set; every other field keeps its default.
     */
    private val country = CountryConfig(appId = 1, appIdentifier = "app")
    /**
     * Starts as a plain Id, not a NamedUserId, so the logged-in binding reports false until a
     * log-in or signIn replaces it.
     */
    private var user: UserId = UserId.UserIdBase.Id("account-screen-test")
    /**
     * An HTTP error becomes a Message carrying the response's status message, and any other
     * throwable becomes Unavailable. Both the result wrapper and the log-in error mapper use it.
     */
    private val networkError = object : Mapper<PoqError, Throwable> {
        override fun map(origin: Throwable): PoqError =
            (origin as? HttpException)?.let { PoqError.Message(it.message()) } ?: PoqError.Unavailable
    }

    @Before
    fun setUp() {
        // With the trampoline, work scheduled on the IO scheduler runs synchronously on the
        // subscribing thread. tearDown calls RxJavaPlugins.reset() to restore it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        startKoin {
            androidContext(app)
            modules(PoqApplication().getModules() + module {
                single<Retrofit> {
                    Retrofit.Builder().baseUrl(server.baseUrl()).client(OkHttpClient())
                        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                }
                // what the start's modules (AppDiModule, PlatformDiKt, the client's core module) give
                factory<HeaderProvider> {
                    // The authorization mapper gets a standard Base64 encoder of the string's
                    // default-charset bytes.
                    HeaderProviderImpl(AuthorizationHeaderMapper(object : StringEncoder {
                        override fun encode(stringToEncode: String): String = Base64.getEncoder().encodeToString(stringToEncode.toByteArray())
                    }))
                }
                factory<PoqResultWrapper<PoqError>> { DefaultPoqResultWrapper(networkError) }
                // Consumers resolve these by name, so each qualifier string must equal the name
                // they ask for.
                factory<Mapper<AccountError, Throwable>>(named("poqNetworkThrowableToLoginErrorMapperName")) { LoginErrorMapper(networkError) }
                factory<GetAuthenticationInfo> { GetCurrentAuthenticationInfo(get(), get()) }
                // Wraps the cookie list mapper in a result mapper, so successful cookie lists are
                // mapped and failures pass through.
                factory<Mapper<PoqResult<List<Cookie>, PoqError>, PoqResult<List<NetworkCookie>, PoqError>>>(
                    named("networkToDomainCookieMapperListPoqResultName")
                ) { PoqResultMapper(CookieListMapper(CookieMapper())) }
                // Analytics events are dropped.
                single<AnalyticsRepository> { object : AnalyticsRepository { override fun logEvent(event: AnalyticsEvent) = Unit } }
                // the device's stored user and country, as the user and settings storage give them
                factory<GetUser> { object : GetUser { override fun invoke() = user } }
                // A factory, so each resolution reads the user at that moment. Each stream emits
                // that one value once.
                factory<ObserveUserLoggedIn> {
                    object : ObserveUserLoggedIn { override fun invoke() = Observable.just(user is UserId.NamedUserId) }
                }
                // The saved user replaces the test's field, qualified with the class because the
                // parameter shadows it. The log-in test reads the field back to see what was
                // saved.
                factory<SaveUserInteractor> { object : SaveUserInteractor { override fun execute(user: UserId) { this@AccountScreensTest.user = user } } }
                factory<GetCountryConfig> { object : GetCountryConfig { override fun invoke() = country } }
                factory<ObserveCountryConfig> { object : ObserveCountryConfig { override fun invoke() = Observable.just(country) } }
            })
        }
    }

    @After
    fun tearDown() {
        // Koin stops before the Rx plugins are reset and the server stops, so nothing is still
        // resolving or calling when they go.
        stopKoin()
        RxJavaPlugins.reset()
        server.stop()
    }

    /**
     * Logs in against the stub server directly, outside the view models, and takes the access
     * token from the JSON text. If the body holds "accessToken":"abc", group 1 is abc. The !!
     * throws when no token matches.
     */
    private fun signIn() {
        val body = """{"username":"fan@example.com","password":"Password1"}""".toRequestBody("application/json".toMediaType())
        val json = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "account/login").post(body).build())
            .execute().body!!.string()
        val token = Regex("\"accessToken\":\"([^\"]+)\"").find(json)!!.groupValues[1]
        // From here on, GetUser returns this named user and the logged-in binding reports true.
        user = UserId.NamedUserId.NamedToken("account-screen-test", "fan@example.com", token, "", null)
    }

    @Test
    fun `the signed-in fan's account tab shows the welcome, the account links and logout`() {
        signIn()
        // Resolved after signIn, so the account view model's dependencies read the signed-in user.
        val viewModel = KoinJavaComponent.get<AccountViewModel>(AccountViewModel::class.java)

        viewModel.onRetry()
        // Idling runs whatever the load posted to the main looper before items and loading state
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The !! fails the test if the load posted no items.
        val items = viewModel.getItems().value!!
        assertEquals("Sam", (items.first() as AccountItem.Welcome).firstName)
        assertTrue(items.filterIsInstance<AccountItem.Link>().map { it.title }.containsAll(listOf("My orders", "Address book")))
        // The welcome comes first in the list and the logout entry comes last.
        assertTrue(items.last() is AccountItem.Logout)
        assertFalse(viewModel.isLoading().value!!)
        assertTrue(viewModel.isInitialized)
    }

    @Test
    fun `the log-in form signs the fan in with the right password and refuses a wrong one`() {
        val login = KoinJavaComponent.get<LoginViewModelApi>(LoginViewModelApi::class.java)
        val errors = mutableListOf<AccountError>()
        // observeForever needs no lifecycle owner, so every error posted is collected in order.
        login.error.observeForever { errors += it }
        login.emailInput.value = "fan@example.com"

        login.passwordInput.value = "wrong"
        login.submitForm(PoqResult.Success(Unit))
        shadowOf(Looper.getMainLooper()).idle()
        // A wrong password gives exactly one error, and the user is never saved, so the field is
        // still not a named user.
        assertEquals(1, errors.size)
        assertFalse(user is UserId.NamedUserId)

        login.passwordInput.value = "Password1"
        login.submitForm(PoqResult.Success(Unit))
        shadowOf(Looper.getMainLooper()).idle()
        // A correct password makes the view model save a named token user with the entered
        // username, through the SaveUserInteractor binding.
        assertEquals("fan@example.com", (user as UserId.NamedUserId.NamedToken).username)
        assertEquals(Unit, login.loginSuccess.value)
        assertFalse(login.isLoading.value!!)
    }
}
