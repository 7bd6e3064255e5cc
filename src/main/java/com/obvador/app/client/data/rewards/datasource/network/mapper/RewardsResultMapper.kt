/*
 * Contract for turning a PoqResult that carries the network rewards response into one that carries
 * the domain RewardsModel, with the same PoqError error type.
 */
package com.obvador.app.client.data.rewards.datasource.network.mapper

import com.obvador.app.client.data.rewards.datasource.network.model.NetworkRewards
import com.obvador.app.client.domain.rewards.domain.model.RewardsModel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

interface RewardsResultMapper {

    fun mapResult(poqResult: PoqResult<NetworkRewards, PoqError>): PoqResult<RewardsModel, PoqError>
}
