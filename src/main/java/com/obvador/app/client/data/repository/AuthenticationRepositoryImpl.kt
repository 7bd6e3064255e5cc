/*
 * Wraps a user repository to add cookie-based single sign-on session handling to login, token
 * refresh and logout. Login and refresh call the account API with generated headers, store any
 * returned SSO cookies as a side effect, then map the network result to a domain result. Login
 * also records the SSO token as the stored member id and analytics user id. Stored cookies count
 * as user sessions only while the SSO cookie's JWT is unexpired, and logout clears them.
 */
package com.obvador.app.client.data.repository

import android.util.Base64
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obvador.app.client.data.datasource.local.CookieItem
import com.obvador.app.client.data.datasource.network.apiservice.CustomAccountService
import com.obvador.app.client.data.datasource.network.mapper.AuthenticationResultMapper
import com.obvador.app.client.data.datasource.network.mapper.LiverpoolFCTokenPayloadData
import com.obvador.app.client.data.datasource.network.mapper.UserAuthenticationResultMapper
import com.obvador.app.client.data.mapper.SsoCookieMapper
import com.obvador.app.client.data.storage.CookieStore
import com.obvador.app.client.domain.repository.AccountRepository
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCredentials
import com.obvador.platform.component.account.data.datasource.network.model.NetworkRefreshTokenRequest
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.repository.UserRepository
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.AuthTokens
import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Single
import java.nio.charset.Charset

/**
 * Every UserRepository member not overridden below is forwarded to accountRepository, so only the
 * logout, session and account methods here change behaviour.
 */
@Suppress("LongParameterList")
class AuthenticationRepositoryImpl(
    private val accountRepository: UserRepository,
    private val customAccountStorage: CookieStore,
    private val accountApiService: CustomAccountService,
    private val authenticationHeadersFactory: HeaderProvider,
    private val domainToNetworkCredentialsMapper: Mapper<NetworkCredentials, Credentials>,
    private val domainToNetworkRefreshTokenRequestMapper: Mapper<NetworkRefreshTokenRequest, @JvmSuppressWildcards AuthTokens>,
    private val customNetworkToDomainRefreshTokenPoqResultMapper: UserAuthenticationResultMapper,
    private val networkToDomainAuthenticationPoqResultMapper: AuthenticationResultMapper,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val sSoCookieMapper: SsoCookieMapper
) : AccountRepository, UserRepository by accountRepository {

    /**
     * The doOnSuccess step runs before map, so cookies and member id are already stored when a
     * subscriber receives the mapped result; a non-success result stores nothing.
     */
    override fun login2(
        authentication: Authentication,
        credentials: Credentials
    ): Single<PoqResult<UserId, AccountError>> {
        return accountApiService.login(
            headersMap = authenticationHeadersFactory.createHeaders(
                authentication.countryConfig.appId.toString(),
                authentication.countryConfig.appIdentifier,
                poqUserId = authentication.user.poqUserId,
                user = authentication.user
            ),
            networkCredentials = domainToNetworkCredentialsMapper.map(credentials)
        ).doOnSuccess {
            if (it is PoqResult.Success) {
                // Cookies are saved whether or not an SSO token is found among them; the member id
                // and analytics id change only when one is.
                it.value.ssoCookies?.cookies?.let { cookieList ->
                    val ssoToken = sSoCookieMapper.extractSsoToken(cookieList)
                    if (ssoToken != null) {
                        setUserId(ssoToken)
                        customAccountStorage.setMemberId(ssoToken)
                    }
                    customAccountStorage.saveCookies(
                        cookieList.map { cookie ->
                            CookieItem(cookie.value, cookie.name, cookie.rawValue)
                        }
                    )
                }
            }
        }.map {
            networkToDomainAuthenticationPoqResultMapper.mapAuthResultWithCredentials(
                networkPoqResult = it,
                currentUser = authentication.user,
                credentials = credentials
            )
        }
    }

    /**
     * Refreshes tokens for a user that carries both an id and auth tokens; unlike login, the
     * headers carry only the app id and identifier, and the member id and analytics user id stay
     * unchanged.
     */
    override fun <T> saveUser(
        countryConfig: CountryConfig,
        user: T
    ): Single<PoqResult<T, PoqError>> where T : UserId, T : AuthTokens {
        return accountApiService.refreshToken(
            headersMap = authenticationHeadersFactory.createHeaders(
                countryConfig.appId.toString(),
                countryConfig.appIdentifier
            ),
            networkRefreshTokenRequest = domainToNetworkRefreshTokenRequestMapper.map(user)
        ).doOnSuccess {
            if (it is PoqResult.Success) {
                it.value.ssoCookies?.cookies?.let { cookieList ->
                    customAccountStorage.saveCookies(
                        cookieList.map { cookie ->
                            CookieItem(cookie.value, cookie.name, cookie.rawValue)
                        }
                    )
                }
            }
        }.map {
            customNetworkToDomainRefreshTokenPoqResultMapper.mapAuthResultWithUser(
                networkPoqResult = it,
                currentUser = user
            )
        }
    }

    /**
     * The cleanup runs whenever the delegate's Single emits, which includes an emitted PoqResult
     * failure, but not when the Single itself errors.
     */
    override fun logout2(authentication: Authentication): Single<PoqResult<Unit, PoqError>> =
        accountRepository.logout2(authentication).doOnSuccess {
            customAccountStorage.clearCookies()
            customAccountStorage.setMemberId("")
        }

    override fun getUserSessions(
        authentication: Authentication
    ): Single<PoqResult<List<Cookie>, PoqError>> {
        // An expired SSO cookie makes takeIf yield null, so the whole list is dropped and an empty
        // session list is returned.
        val cookieList = customAccountStorage.getCookies().takeIf {
            !hasExpiredSsoToken(it)
        }?.map {
            Cookie(it.rawValue!!)
        }.orEmpty()

        // Sessions come only from local storage, so the result is always Success and no network
        // call is made.
        return Single.just(PoqResult.Success(cookieList))
    }

    override fun clearSession() = customAccountStorage.clearCookies()

    override fun getAccountId(): String = customAccountStorage.getMemberId()

    override fun getAccountEmail(): String = customAccountStorage.getTemporaryEmail()

    override fun setAccountEmail(email: String) =
        customAccountStorage.setTemporaryEmail(email)

    private fun setUserId(ssoToken: String) {
        firebaseAnalytics.setUserId(ssoToken)
        firebaseAnalytics.setUserProperty("mylfc_id", ssoToken)
    }

    /**
     * Returns false for a null list or when no cookie name contains the searched text; only the
     * first matching cookie is checked.
     */
    private fun hasExpiredSsoToken(cookieList: List<CookieItem>?): Boolean {
        var isExpired = false
        return if (cookieList != null) {
            cookieList.firstOrNull { cookie ->
                cookie.name?.contains("sso_ad") == true
            }?.let {
                // The cookie value is a JWT; its second part holds the payload
                val jwt = it.value!!.split(".")
                // The second dot-separated segment is decoded with the URL-safe Base64 alphabet,
                // read as UTF-8 text and parsed as JSON into the payload data class.
                val decodedPayloadData: ByteArray = Base64.decode(jwt[1], Base64.URL_SAFE)
                val text: String = String(decodedPayloadData, Charset.forName("UTF-8"))
                val payloadData = Gson().fromJson(text, LiverpoolFCTokenPayloadData::class.java)
                // Milliseconds are truncated to whole seconds before the strict comparison, so
                // with an accessExpiration of 1000 a time of 1000999 ms gives 1000 and counts as
                // valid, while 1001000 ms gives 1001 and counts as expired.
                isExpired = System.currentTimeMillis() / 1000 > payloadData.accessExpiration
                isExpired
            } ?: false
        } else {
            isExpired
        }
    }

    private companion object
}
