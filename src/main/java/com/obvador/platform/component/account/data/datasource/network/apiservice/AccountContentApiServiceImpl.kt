/*
 * Fetches account content by calling AccountContentApi with the caller's headers and passing what
 * it returns through a PoqResultWrapper. Callers therefore receive a PoqResult rather than the raw
 * API value.
 */
package com.obvador.platform.component.account.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.account.data.datasource.network.api.AccountContentApi
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContentWrapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AccountContentApiServiceImpl(
    private val accountContentApi: AccountContentApi,
    private val networkResultToPoqResultMapper: PoqResultWrapper<PoqError>
) : AccountContentApiService {
    override fun getAccountContent(headersMap: Map<String, String>, appId: Int): Single<PoqResult<NetworkAccountContentWrapper, PoqError>> {
        // The API method is invoked on the caller's thread as soon as this method runs;
        // subscribeOn only moves the subscription to the IO scheduler.
        return networkResultToPoqResultMapper.wrap(accountContentApi.getAccountContent(headersMap))
            .subscribeOn(Schedulers.io())
    }
}
