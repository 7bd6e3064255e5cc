/*
 * Implements AuthApiService by forwarding each call to AccountApi with the same headers and
 * request body, then wrapping what it returns with one of two PoqResultWrapper instances. The
 * PoqError wrapper serves every operation except login, which uses the AccountError wrapper so its
 * failures keep the login-specific error type. Calls without a payload go through wrapCompletable
 * and yield Unit. Every returned Single subscribes on the RxJava IO scheduler.
 */
package com.obvador.platform.component.account.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.account.data.datasource.network.api.AccountApi
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAuthentication
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCreateProfileRequest
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCredentials
import com.obvador.platform.component.account.data.datasource.network.model.NetworkMigrateUser
import com.obvador.platform.component.account.data.datasource.network.model.NetworkRefreshTokenRequest
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The two wrappers differ only in the error type they produce. Swapping them would change which
 * error model login callers receive.
 */
class AuthApiServiceImpl(
    private val accountApi: AccountApi,
    private val networkResultToPoqResultMapper: PoqResultWrapper<PoqError>,
    private val networkResultToPoqResultLoginMapper: PoqResultWrapper<AccountError>
) : AuthApiService {
    override fun createGuestToken(headersMap: Map<String, String>): Single<PoqResult<NetworkAuthentication, PoqError>> {
        return networkResultToPoqResultMapper.wrap(accountApi.createGuestToken(headersMap)).subscribeOn(Schedulers.io())
    }

    override fun getCookies(headersMap: Map<String, String>): Single<PoqResult<List<NetworkCookie>, PoqError>> {
        return networkResultToPoqResultMapper.wrap(accountApi.getCookies(headersMap)).subscribeOn(Schedulers.io())
    }

    override fun login(
        headersMap: Map<String, String>,
        networkCredentials: NetworkCredentials
    ): Single<PoqResult<NetworkAuthentication, AccountError>> {
        // Login must use the login wrapper, because the declared return type requires AccountError
        // and the PoqError wrapper would not match it.
        return networkResultToPoqResultLoginMapper.wrap(accountApi.login(headersMap, networkCredentials)).subscribeOn(Schedulers.io())
    }

    override fun logout(headersMap: Map<String, String>): Single<PoqResult<Unit, PoqError>> {
        // Logout goes through wrapCompletable because the call has no body to map, so success
        // becomes PoqResult of Unit.
        return networkResultToPoqResultMapper.wrapCompletable(accountApi.logout(headersMap)).subscribeOn(Schedulers.io())
    }

    override fun refreshToken(
        headersMap: Map<String, String>,
        networkRefreshTokenRequest: NetworkRefreshTokenRequest
    ): Single<PoqResult<NetworkAuthentication, PoqError>> {
        return networkResultToPoqResultMapper.wrap(accountApi.refreshToken(headersMap, networkRefreshTokenRequest)).subscribeOn(Schedulers.io())
    }

    override fun register(
        headersMap: Map<String, String>,
        networkCreateProfileRequest: NetworkCreateProfileRequest
    ): Single<PoqResult<NetworkAuthentication, PoqError>> {
        return networkResultToPoqResultMapper.wrap(accountApi.register(headersMap, networkCreateProfileRequest)).subscribeOn(Schedulers.io())
    }

    override fun migrateCredentialsToTokenUser(
        headersMap: Map<String, String>,
        networkMigrateUser: NetworkMigrateUser
    ): Single<PoqResult<NetworkAuthentication, PoqError>> {
        // The migration result is a new NetworkAuthentication, wrapped in the PoqError form like
        // the other token calls.
        return networkResultToPoqResultMapper.wrap(accountApi.migrateCredentialsToTokenUser(headersMap, networkMigrateUser))
            .subscribeOn(Schedulers.io())
    }
}
