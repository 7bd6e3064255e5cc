/*
 * Declares the profile network operations, reading a NetworkProfile and sending an updated one.
 * Both return a Single of PoqResult with PoqError failures.
 */
package com.obvador.platform.component.account.data.datasource.network.apiservice

import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface ProfileApiService {
    fun getProfile(headersMap: Map<String, String>): Single<PoqResult<NetworkProfile, PoqError>>

    fun updateProfile(
        headersMap: Map<String, String>,
        networkProfile: NetworkProfile
    ): Single<PoqResult<Unit, PoqError>>
}
