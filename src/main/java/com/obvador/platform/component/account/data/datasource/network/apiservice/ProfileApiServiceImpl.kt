/*
 * Implements ProfileApiService by forwarding to ProfileApi with the caller's headers and wrapping
 * each call in a PoqResultWrapper typed to PoqError. Both Singles subscribe on the IO scheduler.
 */
package com.obvador.platform.component.account.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.account.data.datasource.network.api.ProfileApi
import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ProfileApiServiceImpl(
    private val profileApi: ProfileApi,
    private val networkResultToPoqResultMapper: PoqResultWrapper<PoqError>
) : ProfileApiService {
    override fun getProfile(headersMap: Map<String, String>): Single<PoqResult<NetworkProfile, PoqError>> {
        return networkResultToPoqResultMapper.wrap(profileApi.getProfile(headersMap)).subscribeOn(Schedulers.io())
    }

    override fun updateProfile(
        headersMap: Map<String, String>,
        networkProfile: NetworkProfile
    ): Single<PoqResult<Unit, PoqError>> {
        // The update reply goes through wrapCompletable, so success carries Unit and the saved
        // profile is not returned. Callers that need it must call getProfile afterwards.
        return networkResultToPoqResultMapper.wrapCompletable(profileApi.updateProfile(headersMap, networkProfile)).subscribeOn(Schedulers.io())
    }
}
