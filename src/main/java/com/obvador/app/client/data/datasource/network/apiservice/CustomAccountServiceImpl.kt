/*
 * Issues login and token-refresh requests through the account API and converts each raw network
 * Single into a PoqResult through a wrapper chosen by error type. Login uses the AccountError
 * wrapper and refresh uses the PoqError wrapper, so the two constructor wrappers must not be
 * swapped. Both calls subscribe on the IO scheduler.
 */
package com.obvador.app.client.data.datasource.network.apiservice

import com.obvador.app.client.data.datasource.network.api.CustomAccountApi
import com.obvador.app.client.data.datasource.network.model.LiverpoolFCNetworkAuthentication
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCredentials
import com.obvador.platform.component.account.data.datasource.network.model.NetworkRefreshTokenRequest
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class CustomAccountServiceImpl(
    private val customAccountApi: CustomAccountApi,
    private val networkResultToPoqResultMapper: PoqResultWrapper<PoqError>,
    private val networkResultToPoqResultLoginMapper: PoqResultWrapper<AccountError>
) : CustomAccountService {

    /**
     * subscribeOn is applied after wrapping, so subscription to the wrapped Single and to the API
     * Single beneath it both start on the IO scheduler.
     */
    override fun login(
        headersMap: Map<String, String>,
        networkCredentials: NetworkCredentials
    ): Single<PoqResult<LiverpoolFCNetworkAuthentication, AccountError>> =
        networkResultToPoqResultLoginMapper.wrap(
            customAccountApi.login(headersMap, networkCredentials)
        )
            .subscribeOn(Schedulers.io())

    /**
     * Same pattern as login, but errors are mapped to PoqError by the other wrapper.
     */
    override fun refreshToken(
        headersMap: Map<String, String>,
        networkRefreshTokenRequest: NetworkRefreshTokenRequest
    ): Single<PoqResult<LiverpoolFCNetworkAuthentication, PoqError>> =
        networkResultToPoqResultMapper.wrap(
            customAccountApi.refreshToken(headersMap, networkRefreshTokenRequest)
        )
            .subscribeOn(Schedulers.io())
}
