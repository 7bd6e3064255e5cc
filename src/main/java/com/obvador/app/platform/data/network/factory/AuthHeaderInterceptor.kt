/*
 * Builds each outgoing OkHttp request with content-type, platform and user-agent headers. The
 * country config is read first because the user lookup takes it as input. When a user is found, a
 * signed Poq-Auth header is added, and identity, currency and Authorization headers are added as
 * well if the incoming request had no headers.
 */
package com.obvador.app.platform.data.network.factory

import com.obvador.app.platform.data.network.security.RequestSigner
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.util.Base64Encoder
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.user.domain.repository.UserRepository

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request

class AuthHeaderInterceptor @Inject constructor(
    private val userRepository: UserRepository,
    private val countryConfigRepository: CountryConfigRepository,
    private val authenticatedSignatureHeader: RequestSigner,
    private val userAgent: String
) : NetworkClientFactory {

    override fun createRequest(chain: Interceptor.Chain): Request {
        val config = countryConfigRepository.getCountryConfig()
        val requestBuilder = chain.request().newBuilder()

        requestBuilder.addHeader("Content-Type", "Application/Json")
        requestBuilder.addHeader("Platform", "Android")

        // With no user found, only Content-Type, Platform and User-Agent are added.
        val userId = userRepository.findUser(config)
        if (userId != null) {
            // A request that already carries even one header of its own skips this whole block and
            // gets only the common headers and the signature.
            if (chain.request().headers.size == 0) {
                requestBuilder.addHeader("Version-Code", config.versionCode)
                requestBuilder.addHeader("Poq-App-Id", config.appId.toString())
                requestBuilder.addHeader("Poq-User-Id", userId.poqUserId)
                requestBuilder.addHeader("Currency-Code", config.currencyCode)
                requestBuilder.addHeader("Poq-Currency-Identifier", config.currencyCode)
                requestBuilder.addHeader("Poq-App-Identifier", config.appIdentifier)

                addAuthorizationHeader(requestBuilder, userId)
            }

            // The signature is computed from the original request body and the user id, and it is
            // added for every found user regardless of the header check above.
            requestBuilder.addHeader(
                "Poq-Auth",
                authenticatedSignatureHeader.sign(chain.request().body, userId.poqUserId)
            )
        }

        requestBuilder.addHeader("User-Agent", userAgent)
        return requestBuilder.build()
    }

    private fun addAuthorizationHeader(
        requestBuilder: Request.Builder,
        userId: UserId
    ) {
        // Both token kinds send a Bearer token. Credentials send Basic auth built from base64 of
        // "username:encryptedPassword". A plain Id adds no Authorization header.
        when (userId) {
            is UserId.UserIdBase.Token ->
                requestBuilder.addHeader(
                    "Authorization",
                    "Bearer ${userId.accessToken}"
                )
            is UserId.NamedUserId.NamedToken ->
                requestBuilder.addHeader(
                    "Authorization",
                    "Bearer ${userId.accessToken}"
                )
            is UserId.NamedUserId.Credentials ->
                requestBuilder.addHeader(
                    "Authorization",
                    "Basic ${Base64Encoder().encode("${userId.username}:${userId.encryptedPassword}")}"
                )

            is UserId.UserIdBase.Id -> { }
        }
    }
}
