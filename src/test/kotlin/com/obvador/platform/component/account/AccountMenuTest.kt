/*
 * Checks the account menu end to end. menuFor wires a Retrofit AccountContentApi on the stub
 * server into the content repository and AccountContentInteractor. The login flag and the user
 * GetUser returns both come from the one UserId it is given, and it blocks for the first loaded
 * result. signIn posts credentials to account/login over the same OkHttpClient and wraps the
 * returned access token in a NamedToken, the one UserId kind the header mapper turns into a Bearer
 * value. The test reads the guest menu first and the signed-in one second. Each menuFor call
 * builds a fresh chain, so the two runs share only the server and the client.
 */
package com.obvador.platform.component.account

import android.app.Application
import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.domain.interactor.countryconfig.ObserveCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.Optional
import com.obvador.platform.component.account.data.datasource.network.api.AccountContentApi
import com.obvador.platform.component.account.data.datasource.network.apiservice.AccountContentApiServiceImpl
import com.obvador.platform.component.account.data.datasource.network.mapper.DefaultAccountContentMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAccountContentMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAccountContentWrapperMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkToDomainAccountContentMapperImpl
import com.obvador.platform.component.account.data.repository.AccountContentFilterImpl
import com.obvador.platform.component.account.data.repository.AccountContentRepositoryImpl
import com.obvador.platform.component.account.domain.interactor.AccountContentInteractor
import com.obvador.platform.component.account.domain.interactor.ProfileStoreImpl
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriFixer
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.interactor.ObserveUserLoggedIn
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The account menu's items from the account content interactor down to GET account/content:
 * a guest sees the sign-in picture and the public links, a signed-in fan the welcome with the
 * profile's name, the account links and the logout item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountMenuTest {

    /**
     * Started when the test instance is built; JUnit 4 makes a new instance for each test method,
     * and tearDown stops the server after each one.
     */
    private val server = StubServer(0).start()
    /**
     * One client serves both Retrofit in menuFor and the raw login call in signIn.
     */
    private val client = OkHttpClient()

    @After
    fun tearDown() = server.stop()

    /**
     * Builds the whole chain for one user and returns its menu items. The login flag is true only
     * for a NamedUserId, and GetUser returns the same user, so the two never disagree.
     */
    private fun menuFor(user: UserId): List<AccountContentItem> {
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AccountContentApi::class.java)
        // The same instance is passed to all seven leading mapper parameters.
        val noCustomData = NetworkAccountContentMapper()
        val contentMapper = NetworkToDomainAccountContentMapperImpl(
            noCustomData, noCustomData, noCustomData, noCustomData, noCustomData, noCustomData, noCustomData,
            DefaultAccountContentMapper(),
            object : DeepLinkFromUriLink {
                // Resolving any link fails with PoqError.Unavailable; the assertions check only
                // item types, link titles and the welcome's first name.
                override fun resolve(uri: UriLink): PoqResult<Nothing, PoqError> = PoqResult.Failure(PoqError.Unavailable)
            },
            object : UriFixer {
                // Returns every URI unchanged.
                override fun normalize(uri: String) = uri
            }
        )
        val repository = AccountContentRepositoryImpl(
            AccountContentApiServiceImpl(api, DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
                // Any thrown error becomes PoqError.Message with its message, or empty text when
                // the throwable has none.
                override fun map(origin: Throwable): PoqError = PoqError.Message(origin.message.orEmpty())
            })),
            PoqResultMapper(NetworkAccountContentWrapperMapper(contentMapper)),
            HeaderProviderImpl(object : Mapper<String?, UserId> {
                // Only a NamedToken yields a value, e.g. access token abc gives "Bearer abc"; the
                // guest's plain Id maps to null.
                override fun map(origin: UserId): String? = (origin as? UserId.NamedUserId.NamedToken)?.let { "Bearer ${it.accessToken}" }
            }),
            AccountContentFilterImpl()
        )
        val interactor = AccountContentInteractor(
            repository,
            object : ObserveCountryConfig {
                // The same country config, appId 1, for every subscription.
                override fun invoke() = Observable.just(CountryConfig(appId = 1, appIdentifier = "app"))
            },
            object : ObserveUserLoggedIn {
                // Emits one value: true for a signed-in NamedUserId, false for the guest's Id.
                override fun invoke() = Observable.just(user is UserId.NamedUserId)
            },
            ProfileStoreImpl(),
            object : GetUser {
                override fun invoke() = user
            }
        )
        // Skips any emission that is not Some and blocks until the first Some arrives; if the
        // stream completes without one, blockingFirst throws.
        val result = interactor().filter { it is Optional.Some }.blockingFirst() as Optional.Some
        // A Failure here ends the test with a ClassCastException rather than an assertion message.
        return (result.value as PoqResult.Success).value
    }

    /**
     * Logs in and builds a NamedToken from the accessToken field of the JSON reply.
     */
    private fun signIn(): UserId.NamedUserId.NamedToken {
        val body = """{"username":"fan@example.com","password":"Password1"}""".toRequestBody("application/json".toMediaType())
        val json = client.newCall(Request.Builder().url(server.baseUrl() + "account/login").post(body).build()).execute().body!!.string()
        // Reads the token with a regex, not a JSON parser, so it matches only when no spaces
        // surround the colon; the !! makes a reply without a token throw.
        val token = Regex("\"accessToken\":\"([^\"]+)\"").find(json)!!.groupValues[1]
        return UserId.NamedUserId.NamedToken("menu-test", "fan@example.com", token, "", null)
    }

    @Test
    fun `a guest sees the sign-in picture and the menu's links, a signed-in fan a welcome, account links and logout`() {
        // A plain Id is not a NamedUserId, so this run reports logged out and its header mapper
        // gives null.
        val guest = menuFor(UserId.UserIdBase.Id("guest"))
        // The guest menu must start with the sign-in item and hold neither a logout nor a welcome.
        assertTrue(guest.first() is AccountContentItem.LoginRegister)
        assertTrue(guest.none { it is AccountContentItem.Logout || it is AccountContentItem.Welcome })
        // The exact titles and order of the guest's links; items of other kinds are filtered out
        // before comparing.
        assertEquals(
            listOf("My orders", "Address book", "Edit profile", "Rewards", "Find a store", "Help", "Change country"),
            guest.filterIsInstance<AccountContentItem.Link>().map { it.title }
        )

        // A fresh chain for the signed-in user; nothing from the guest run carries over but the
        // client and the server.
        val fan = menuFor(signIn())
        // The first item must be the welcome, carrying the account's first name.
        assertEquals("Sam", (fan.first() as AccountContentItem.Welcome).firstName)
        // containsAll checks only that these links are present, not their order or position.
        assertTrue(fan.filterIsInstance<AccountContentItem.Link>().map { it.title }.containsAll(listOf("My orders", "Address book", "Rewards")))
        // Logout must be the final item.
        assertTrue(fan.last() is AccountContentItem.Logout)
    }
}
