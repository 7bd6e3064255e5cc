/*
 * Builds the outgoing request for each OkHttp interceptor call from the chain's current request.
 * It reads the country config first because both the user lookup and most header values come from
 * it. It then adds fixed JSON and platform headers, and adds identity, authorization and signature
 * headers when a user is found. The user agent and Dynamic Yield headers come last. Headers are
 * appended with addHeader, so a name already on the incoming request gets a second value instead
 * of being replaced.
 */
package com.obvador.app.client.data.network.header

import com.obvador.app.client.data.storage.DynamicYieldStorage
import com.obvador.app.client.domain.repository.ClientRepository
import com.obvador.app.platform.data.network.factory.NetworkClientFactory
import com.obvador.app.platform.data.network.security.RequestSigner
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.user.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request

class ClientHeadersInterceptorRequestFactory @Inject constructor(
    private val userRepository: UserRepository,
    private val countryConfigRepository: CountryConfigRepository,
    private val authenticatedSignatureHeader: RequestSigner,
    private val userAgent: String,
    private val dynamicYieldLocalStorage: DynamicYieldStorage,
    private val privacyRepository: ClientRepository,
) : NetworkClientFactory {

    override fun createRequest(chain: Interceptor.Chain): Request {
        val countryConfig = countryConfigRepository.getCountryConfig()
        val requestBuilder = chain.request().newBuilder().apply {
            addHeader("Content-Type", "Application/Json")
            addHeader("Platform", "Android")
        }
        val userId = userRepository.findUser(
            countryConfig
        )
        userId?.let {
            // This checks the incoming request, not the builder. The identity and Authorization
            // headers are added only when the caller sent no headers at all, while Poq-Auth below
            // is added for any user that is found.
            if (chain.request().headers.size == 0) {
                requestBuilder.addHeader("Version-Code", countryConfig.versionCode)
                requestBuilder.addHeader("Poq-App-Id", countryConfig.appId.toString())
                requestBuilder.addHeader("Poq-User-Id", it.poqUserId)
                requestBuilder.addHeader("Currency-Code", countryConfig.currencyCode)
                requestBuilder.addHeader("Poq-Currency-Identifier", countryConfig.currencyCode)
                requestBuilder.addHeader("Poq-App-Identifier", countryConfig.appIdentifier)
                addUserAuthorization(
                    requestBuilder, it
                )
            }
            // The signature covers the original request body and the user's poqUserId.
            requestBuilder.addHeader(
                "Poq-Auth",
                authenticatedSignatureHeader.sign(chain.request().body, it.poqUserId)
            )
        }
        requestBuilder.addHeader("User-Agent", userAgent)
        addDynamicYieldHeaders(
            requestBuilder
        )

        return requestBuilder.build()
    }

    private fun addUserAuthorization(requestBuilder: okhttp3.Request.Builder, userId: UserId) {
        when (userId) {
            is UserId.NamedUserId.Credentials -> {
                // The username and encrypted password are joined with a colon before encoding into
                // the Basic value, so ann and x9 give ann:x9.
                val encoded =
                    com.obvador.app.platform.util.Base64Encoder().encode(userId.username + ":" + userId.encryptedPassword)
                addAuthorizationHeader(
                    requestBuilder, "Basic $encoded"
                )
            }

            is UserId.NamedUserId.NamedToken -> addAuthorizationHeader(
                requestBuilder, String.format("Bearer %s", userId.accessToken)
            )

            is UserId.UserIdBase.Token -> addAuthorizationHeader(
                requestBuilder, String.format("Bearer %s", userId.accessToken)
            )

            // No authorization header for this user id
            is UserId.UserIdBase.Id -> Unit
        }
    }

    private fun addAuthorizationHeader(requestBuilder: okhttp3.Request.Builder, token: String) {
        requestBuilder.addHeader("Authorization", token)
    }

    private fun addDynamicYieldHeaders(requestBuilder: okhttp3.Request.Builder) {
        // runBlocking holds the interceptor's thread until both storage reads finish.
        runBlocking {
            // A blank uid is dropped, but sid below is only checked for null, so an empty sid is
            // still sent.
            val uid = dynamicYieldLocalStorage.getUid().takeUnless { it.isBlank() }
            uid?.let {
                requestBuilder.addHeader("poq-dy-uid", it)
            }
            val sid = dynamicYieldLocalStorage.getSid()
            sid?.also {
                requestBuilder.addHeader("poq-dy-sid", it)
            }
        }
        // The consent header is always sent, as true or false, even when no Dynamic Yield ids
        // exist.
        requestBuilder.addHeader("poq-dy-consent", privacyRepository.hasConsent().toString())
    }
}
