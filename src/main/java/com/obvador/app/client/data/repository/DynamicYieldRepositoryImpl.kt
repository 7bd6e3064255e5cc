/*
 * Sends signup and purchase tracking calls to a remote API, and keeps the user and session ids in
 * local storage. Headers are built from the authentication's country config through
 * HeaderProvider. The signup path adds the user and the email-hash headers. The purchase path adds
 * the currency code and maps the domain request to its network form. Network calls return a Single
 * of PoqResult, while storage access uses suspend functions.
 */
package com.obvador.app.client.data.repository

import com.obvador.app.client.data.mapper.DynamicYieldPurchaseRequestMapper
import com.obvador.app.client.data.network.apiservices.DynamicYieldApiService
import com.obvador.app.client.data.network.header.EmailHashHeaders
import com.obvador.app.client.data.storage.DynamicYieldStorage
import com.obvador.app.client.domain.model.DynamicYieldRequest
import com.obvador.app.client.domain.repository.DynamicYieldRepository
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class DynamicYieldRepositoryImpl(
    private val dynamicYieldLocalStorage: DynamicYieldStorage,
    private val dynamicYieldApiService: DynamicYieldApiService,
    private val domainToNetworkDynamicYieldPurchaseRequestMapper: DynamicYieldPurchaseRequestMapper,
    private val authenticationHeadersFactory: HeaderProvider,
    private val extraHeadersFactory: EmailHashHeaders
) : DynamicYieldRepository {

    /**
     * Get all the authentication headers, used per request
     */
    private fun getAuthenticationHeaders(authentication: Authentication): Map<String, String> {
        // Used for purchase requests: it passes the currency code, but not the user.
        return authenticationHeadersFactory.createHeaders(
            appId = authentication.countryConfig.appId.toString(),
            appIdentifier = authentication.countryConfig.appIdentifier,
            currencyCode = authentication.countryConfig.currencyCode
        )
    }

    /**
     * Get the authentication headers of the user together with the extra headers built from the email
     */
    private fun getAuthenticationHeadersWithEmail(email: String, authentication: Authentication): Map<String, String> {
        // With Map.plus, the right-hand map wins on duplicate keys, so the email-hash headers
        // override any provider header that has the same name.
        return authenticationHeadersFactory.createHeaders(
            appId = authentication.countryConfig.appId.toString(),
            appIdentifier = authentication.countryConfig.appIdentifier,
            user = authentication.user
        ) + extraHeadersFactory.buildEmailHashHeaders(email)
    }

    override fun updateUserEmail(email: String, authentication: Authentication): Single<PoqResult<Unit, PoqError>> {
        // The signup call carries everything in its headers and sends no request body.
        return dynamicYieldApiService.trackSignup(getAuthenticationHeadersWithEmail(email, authentication))
    }

    override fun sendPurchaseEvent(
        authentication: Authentication,
        request: DynamicYieldRequest
    ): Single<PoqResult<Unit, PoqError>> {
        // The headers and the mapped request are built eagerly, when this method is called, not
        // when the Single is subscribed.
        return dynamicYieldApiService.trackPurchase(
            headers = getAuthenticationHeaders(authentication),
            request = domainToNetworkDynamicYieldPurchaseRequestMapper.mapPurchaseRequest(request)
        )
    }

    override suspend fun saveUserId(userId: String) {
        // The first stored id wins: once a non-blank id is saved, later ids are ignored, while a
        // blank stored value still counts as absent.
        if (getStoredUserId().isNotBlank()) return
        dynamicYieldLocalStorage.saveUserId(userId)
    }

    override suspend fun saveSessionId(sessionId: String) {
        // Unlike the user id, the session id is overwritten on every call.
        dynamicYieldLocalStorage.saveSessionId(sessionId)
    }

    /**
     * Reads the id straight from local storage, and saveUserId uses it to decide whether to skip
     * the save.
     */
    suspend fun getStoredUserId(): String {
        return dynamicYieldLocalStorage.getStoredUserId()
    }
}
