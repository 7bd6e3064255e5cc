/*
 * Applies the injected NetworkRewardsMapper to a PoqResult through mapPoqResult. A result holding
 * NetworkRewards becomes one holding RewardsModel while keeping the PoqError type, so callers
 * convert an API result in one step.
 */
package com.obvador.app.client.data.rewards.datasource.network.mapper

import com.obvador.app.client.data.network.apiservices.mapPoqResult
import com.obvador.app.client.data.rewards.datasource.network.model.NetworkRewards
import com.obvador.app.client.domain.rewards.domain.model.RewardsModel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

class ResultMapper(
    private val networkToDomainRewardsMapper: NetworkRewardsMapper
) : RewardsResultMapper {
    override fun mapResult(poqResult: PoqResult<NetworkRewards, PoqError>): PoqResult<RewardsModel, PoqError> {
        return poqResult.mapPoqResult { result ->
            networkToDomainRewardsMapper.mapRewards(result)
        }
    }
}
