/*
 * Wraps RewardsApi so that callers get a PoqResult instead of handling exceptions. The Retrofit
 * call runs inside runPoqSuspendCatching, and a raised Throwable is handed to the injected mapper
 * to build the PoqError.
 */
package com.obvador.app.client.data.rewards.datasource.network.apiservice

import com.obvador.app.client.data.network.apiservices.runPoqSuspendCatching
import com.obvador.app.client.data.rewards.datasource.network.api.RewardsApi
import com.obvador.app.client.data.rewards.datasource.network.model.NetworkRewards
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

class RewardsApiServiceImpl(
    private val rewardsApi: RewardsApi,
    private val poqErrorMapper: Mapper<PoqError, Throwable>
) : RewardsApiService {
    override suspend fun getRewards(headers: Map<String, String>): PoqResult<NetworkRewards, PoqError> {
        return runPoqSuspendCatching(
            errorMapper = { throwable ->
                poqErrorMapper.map(throwable)
            }
        ) {
            // Headers pass through unchanged, and Retrofit adds each map entry to the request.
            rewardsApi.getRewards(headers = headers)
        }
    }
}
