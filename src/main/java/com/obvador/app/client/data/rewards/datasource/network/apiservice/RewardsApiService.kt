/*
 * Contract for fetching rewards with the given request headers, reporting the outcome as a
 * PoqResult that holds either NetworkRewards or a PoqError.
 */
package com.obvador.app.client.data.rewards.datasource.network.apiservice

import com.obvador.app.client.data.rewards.datasource.network.model.NetworkRewards
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

interface RewardsApiService {
    suspend fun getRewards(headers: Map<String, String>): PoqResult<NetworkRewards, PoqError>
}
