/*
 * Declares the network operations behind authentication: guest tokens, cookies, login, credential
 * migration, logout, token refresh and registration. Each takes a header map and returns a Single
 * of PoqResult that pairs a success type with an error type. Login is the only operation whose
 * error type is AccountError; every other operation uses PoqError.
 */
package com.obvador.platform.component.account.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCreateProfileRequest
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCredentials
import com.obvador.platform.component.account.data.datasource.network.model.NetworkMigrateUser
import com.obvador.platform.component.account.data.datasource.network.model.NetworkRefreshTokenRequest
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface AuthApiService {
    fun createGuestToken(headersMap: Map<String, String>): Single<PoqResult<NetworkAuthentication, PoqError>>
    fun getCookies(headersMap: Map<String, String>): Single<PoqResult<List<NetworkCookie>, PoqError>>
    /**
     * Login reports failures with the account error model instead of PoqError, so its callers
     * handle a different error type from the other operations.
     */
    fun login(
        headersMap: Map<String, String>,
        networkCredentials: NetworkCredentials
    ): Single<PoqResult<NetworkAuthentication, AccountError>>

    fun migrateCredentialsToTokenUser(
        headersMap: Map<String, String>,
        networkMigrateUser: NetworkMigrateUser
    ): Single<PoqResult<NetworkAuthentication, PoqError>>

    /**
     * Success carries Unit because no response payload is modelled for logout.
     */
    fun logout(headersMap: Map<String, String>): Single<PoqResult<Unit, PoqError>>
    /**
     * The request body carries the refresh data, and a new NetworkAuthentication is returned in
     * the same form as login and registration.
     */
    fun refreshToken(
        headersMap: Map<String, String>,
        networkRefreshTokenRequest: NetworkRefreshTokenRequest
    ): Single<PoqResult<NetworkAuthentication, PoqError>>

    fun register(
        headersMap: Map<String, String>,
        networkCreateProfileRequest: NetworkCreateProfileRequest
    ): Single<PoqResult<NetworkAuthentication, PoqError>>
}
