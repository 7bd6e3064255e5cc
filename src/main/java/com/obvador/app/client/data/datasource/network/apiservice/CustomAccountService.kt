/*
 * Declares the account network calls for login and token refresh; both take request headers and a
 * request body and emit one PoqResult carrying either the authentication payload or an error.
 */
package com.obvador.app.client.data.datasource.network.apiservice

import com.obvador.app.client.data.datasource.network.model.LiverpoolFCNetworkAuthentication
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCredentials
import com.obvador.platform.component.account.data.datasource.network.model.NetworkRefreshTokenRequest
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface CustomAccountService {

    /**
     * Login failures are typed as AccountError.
     */
    fun login(
        headersMap: Map<String, String>,
        networkCredentials: NetworkCredentials
    ): Single<PoqResult<LiverpoolFCNetworkAuthentication, AccountError>>

    /**
     * Refresh failures use the general PoqError rather than AccountError.
     */
    fun refreshToken(
        headersMap: Map<String, String>,
        networkRefreshTokenRequest: NetworkRefreshTokenRequest
    ): Single<PoqResult<LiverpoolFCNetworkAuthentication, PoqError>>
}
