/*
 * Wires the account and profile stacks by hand over Retrofit against a StubServer whose tokens
 * expire after TOKEN_TTL_MILLIS. The device's user lives in storedUser, changed only through
 * saveUser or directly by a test. wire() builds one OkHttp client whose AccountAuthenticator
 * reaches an AccountInteractor created after the client. It also fills the accounts field and
 * returns the client for profiles(). Sign-in, sign-up, profile edit, logout and token refresh each
 * run through their interactors and are checked against storedUser and the server's answers.
 * wire() must run before anything that reads accounts.
 */
package com.obvador.platform.component.account

import android.app.Application
import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.header.AuthorizationHeaderMapper
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.EmptyMapMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.util.StringEncoder
import com.obvador.platform.component.account.data.datasource.network.AccountAuthenticator
import com.obvador.platform.component.account.data.datasource.network.api.AccountApi
import com.obvador.platform.component.account.data.datasource.network.api.ProfileApi
import com.obvador.platform.component.account.data.datasource.network.apiservice.AuthApiServiceImpl
import com.obvador.platform.component.account.data.datasource.network.apiservice.ProfileApiServiceImpl
import com.obvador.platform.component.account.data.datasource.network.mapper.DefaultCreateProfileRequestMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.DomainToNetworkCredentialsMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.DomainToNetworkProfileMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.LoginErrorMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.MigrateUserMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAuthenticationPoqResultMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAuthenticationResultMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkAuthenticationUserMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkProfileToDomainMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkToDomainAuthenticationMapperImpl
import com.obvador.platform.component.account.data.datasource.network.mapper.RefreshTokenRequestMapper
import com.obvador.platform.component.account.data.repository.NetworkAccountRepository
import com.obvador.platform.component.account.data.repository.NetworkProfileRepository
import com.obvador.platform.component.account.domain.interactor.AccountInteractor
import com.obvador.platform.component.account.domain.interactor.AccountUserRegistration
import com.obvador.platform.component.account.domain.interactor.CreateGuestUser
import com.obvador.platform.component.account.domain.interactor.GetProfileImpl
import com.obvador.platform.component.account.domain.interactor.InitializeAccount
import com.obvador.platform.component.account.domain.interactor.LoginInteractorImpl
import com.obvador.platform.component.account.domain.interactor.ProfileStoreImpl
import com.obvador.platform.component.account.domain.interactor.SignIn
import com.obvador.platform.component.account.domain.interactor.UpdateProfileInteractor
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import java.nio.file.Paths
import java.util.Base64

/**
 * The account interactors down to AccountApi and ProfileApi against the stub server: log in,
 * register, edit the profile, log out and refresh an expired token on a 401.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountChainTest {

    /**
     * The server gets the data directory, resolved against the working directory, and the token
     * lifetime, so tokens it issues go stale after TOKEN_TTL_MILLIS.
     */
    private val server = StubServer(0, Paths.get("stubs/server/data"), TOKEN_TTL_MILLIS).start()
    /**
     * One fixed country for every request; getAuthentication and getCountryConfig both return it.
     */
    private val country = CountryConfig(appId = 1, appIdentifier = "app", currencyCode = "GBP", countryIsoCode = "GB")

    /** The device's stored user, as the user storage keeps it. */
    private var storedUser: UserId = UserId.UserIdBase.Id("account-chain-test")
    /**
     * Reads storedUser on every call, so when a test reassigns it, every later request sees the
     * new user.
     */
    private val getUser = object : GetUser {
        override fun invoke() = storedUser
    }
    /**
     * The path by which sign-in, registration, logout and token refresh change storedUser.
     */
    private val saveUser = object : SaveUserInteractor {
        override fun execute(user: UserId) {
            storedUser = user
        }
    }
    /**
     * Pairs the fixed country with whatever storedUser holds at the moment of the call.
     */
    private val getAuthentication = object : GetAuthenticationInfo {
        override fun invoke() = Authentication(country, storedUser)
    }
    private val getCountryConfig = object : GetCountryConfig {
        override fun invoke() = country
    }
    /**
     * An HttpException becomes a Message carrying the HTTP reason phrase; any other failure, such
     * as an I/O error, becomes Unavailable.
     */
    private val networkError = object : Mapper<PoqError, Throwable> {
        override fun map(origin: Throwable): PoqError =
            (origin as? HttpException)?.let { PoqError.Message(it.message()) } ?: PoqError.Unavailable
    }
    /**
     * The header mapper encodes with standard java.util Base64 here.
     */
    private val headers = HeaderProviderImpl(AuthorizationHeaderMapper(object : StringEncoder {
        override fun encode(stringToEncode: String): String = Base64.getEncoder().encodeToString(stringToEncode.toByteArray())
    }))

    /**
     * Assigned by wire(); reading it before wire() runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accounts: NetworkAccountRepository

    @After
    fun tearDown() = server.stop()

    /**
     * A new Retrofit on each call, all over the given client, so account and profile requests
     * share one authenticator.
     */
    private fun retrofit(client: OkHttpClient) = Retrofit.Builder()
        .baseUrl(server.baseUrl())
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /** The account and profile chains over one OkHttp client that refreshes tokens on a 401. */
    private fun wire(): OkHttpClient {
        // lateinit lets the authenticator's lambda capture refresh before the AccountInteractor
        // exists; the lambda is only read when a 401 comes back, by which time wire() has assigned
        // it.
        lateinit var refresh: AccountInteractor
        // The three lambdas are evaluated when the authenticator calls them: refresh, a newly
        // built logout chain, and getUser.
        val client = OkHttpClient.Builder()
            .authenticator(AccountAuthenticator({ refresh }, { logout() }, { getUser }))
            .build()
        // One credentials mapper serves both the create-profile request mapper and the repository
        // itself.
        val credentialsMapper = DomainToNetworkCredentialsMapper(EmptyMapMapper())
        accounts = NetworkAccountRepository(
            AuthApiServiceImpl(
                retrofit(client).create(AccountApi::class.java),
                DefaultPoqResultWrapper(networkError),
                DefaultPoqResultWrapper(LoginErrorMapper(networkError))
            ),
            headers,
            DefaultCreateProfileRequestMapper(credentialsMapper, DomainToNetworkProfileMapper(EmptyMapMapper()), EmptyMapMapper()),
            NetworkAuthenticationPoqResultMapper(NetworkToDomainAuthenticationMapperImpl()),
            credentialsMapper,
            RefreshTokenRequestMapper(),
            NetworkAuthenticationResultMapper(NetworkAuthenticationUserMapper()),
            MigrateUserMapper(),
            object : Mapper<PoqResult<List<com.obvador.platform.model.Cookie>, PoqError>, PoqResult<List<com.obvador.app.platform.data.network.api.models.NetworkCookie>, PoqError>> {
                // Cookie mapping always yields Failure(Unavailable), whatever the network result.
                override fun map(origin: PoqResult<List<com.obvador.app.platform.data.network.api.models.NetworkCookie>, PoqError>) =
                    PoqResult.Failure(PoqError.Unavailable)
            }
        )
        // Created last because it needs accounts; this assignment is what the authenticator's
        // refresh lambda returns from then on.
        refresh = AccountInteractor(getUser, getCountryConfig, logout(), accounts, saveUser, guestTokens(), true)
        return client
    }

    /**
     * Builds a new AccountUserRegistration over the current accounts on each call.
     */
    private fun guestTokens() = AccountUserRegistration(getCountryConfig, accounts, saveUser)

    /**
     * Builds a new logout chain on each call: a guest-user creator over fresh guest registration,
     * the account repository and the current authentication.
     */
    private fun logout() = InitializeAccount(CreateGuestUser(guestTokens(), saveUser, true), accounts, getAuthentication)

    private fun profiles(client: OkHttpClient) = NetworkProfileRepository(
        ProfileApiServiceImpl(retrofit(client).create(ProfileApi::class.java), DefaultPoqResultWrapper(networkError)),
        headers,
        PoqResultMapper(NetworkProfileToDomainMapper(object : Mapper<Any?, Map<String, Any?>> {
            // The extra profile fields are passed through unchanged as the raw map.
            override fun map(origin: Map<String, Any?>): Any? = origin
        })),
        DomainToNetworkProfileMapper(EmptyMapMapper())
    )

    /**
     * Signs in FAN with the given password, using the authentication as of this call, and blocks
     * until the result arrives.
     */
    private fun signIn(password: String) = SignIn(getAuthentication, accounts, saveUser)(Credentials(FAN, password, null)).blockingGet()

    @Test
    fun `the right password signs in and keeps the user's tokens, a wrong one is refused`() {
        wire()

        // A wrong password fails with GenericError and leaves storedUser a non-named user.
        val refused = signIn("Password2")
        assertTrue(refused is PoqResult.Failure && refused.error is AccountError.GenericError)
        assertTrue(storedUser !is UserId.NamedUserId)

        // The right password yields a NamedToken for FAN, and saveUser stored that same value.
        val user = (signIn("Password1") as PoqResult.Success).value
        assertTrue(user is UserId.NamedUserId.NamedToken)
        assertEquals(FAN, (user as UserId.NamedUserId.NamedToken).username)
        assertEquals(user, storedUser)
    }

    @Test
    fun `a new user registers with a profile and can then sign in`() {
        wire()
        val credentials = Credentials("new.fan@example.com", "Anfield1892", null)

        // Registration sends the credentials together with a full profile and blocks for the
        // result.
        val registered = LoginInteractorImpl(getAuthentication, accounts, saveUser)
            .signUp(credentials, Profile("Jordan", "Henderson", "new.fan@example.com", null, true, null)).blockingGet()

        // A successful sign-up yields a named token user.
        assertTrue((registered as PoqResult.Success).value is UserId.NamedUserId.NamedToken)
        // Signing up the same credentials again fails; the profile here is all nulls.
        val again = LoginInteractorImpl(getAuthentication, accounts, saveUser).signUp(credentials, Profile(null, null, null, null, null, null)).blockingGet()
        assertTrue(again is PoqResult.Failure)
        // Switching storedUser to another anonymous id shows that sign-in does not depend on the
        // user that registered.
        storedUser = UserId.UserIdBase.Id("another-device")
        assertTrue(SignIn(getAuthentication, accounts, saveUser)(credentials).blockingGet() is PoqResult.Success)
    }

    @Test
    fun `an edited profile is saved on the server and handed to the account menu`() {
        // profiles() reuses the client returned by wire(), so profile calls go through the same
        // authenticator.
        val profiles = profiles(wire())
        signIn("Password1")
        val store = ProfileStoreImpl()
        // test() subscribes to the store before the update, so the profile handed to the account
        // menu is recorded.
        val handed = store().test()
        val edited = Profile("Kenny", "Dalglish", FAN, "0151 000 0007", true, null)

        // The update sends the edited profile to the server and passes it to the store.
        val result = UpdateProfileInteractor(getAuthentication, profiles, store).updateProfile(edited).blockingGet()

        assertTrue(result is PoqResult.Success)
        // The store receives exactly the edited Profile that was sent.
        handed.assertValue(edited)
        // Read back from the server through a separate GetProfileImpl, so the values come from the
        // server and not from the store.
        val read = (GetProfileImpl(getAuthentication, profiles)().blockingGet() as PoqResult.Success).value
        assertEquals(listOf("Kenny", "Dalglish", "0151 000 0007", true), listOf(read.firstName, read.lastName, read.phone, read.newsletterEnabled))
    }

    @Test
    fun `logging out ends the session and leaves a new guest with a guest token`() {
        val profiles = profiles(wire())
        signIn("Password1")
        // The cast fails the test if sign-in did not store a named token user.
        val named = storedUser as UserId.NamedUserId.NamedToken

        // logout() builds the chain and the second call runs it, blocking until it completes.
        logout()().blockingGet()

        assertTrue(storedUser is UserId.UserIdBase.Token)
        // A guest Token with a different poqUserId replaces the named user.
        assertNotEquals(named.poqUserId, storedUser.poqUserId)
        // Putting the old named user back shows that its session is no longer accepted, because
        // the profile read fails.
        storedUser = named
        assertTrue(GetProfileImpl(getAuthentication, profiles)().blockingGet() is PoqResult.Failure)
    }

    @Test
    fun `an expired access token is refreshed on a 401 and the request goes through`() {
        val profiles = profiles(wire())
        signIn("Password1")
        val before = storedUser as UserId.NamedUserId.NamedToken
        // Waits 200 ms past the token lifetime, so the access token is stale when the profile is
        // requested.
        Thread.sleep(TOKEN_TTL_MILLIS + 200)

        // The server answers the stale token with 401; OkHttp then calls AccountAuthenticator,
        // which refreshes through AccountInteractor, and the retried request succeeds.
        val profile = GetProfileImpl(getAuthentication, profiles)().blockingGet()

        assertEquals(FAN, (profile as PoqResult.Success).value.email)
        val after = storedUser as UserId.NamedUserId.NamedToken
        // saveUser now holds a new access token for the same username.
        assertNotEquals(before.accessToken, after.accessToken)
        assertEquals(FAN, after.username)
    }

    private companion object {
        const val FAN = "fan@example.com"
        /**
         * 1.5 s: passed to the stub server as the token lifetime, and waited out by the refresh
         * test.
         */
        const val TOKEN_TTL_MILLIS = 1500L
    }
}
