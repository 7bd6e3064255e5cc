/*
 * Contract for converting the whole network rewards response into the domain RewardsModel.
 */
package com.obvador.app.client.data.rewards.datasource.network.mapper

import com.obvador.app.client.data.rewards.datasource.network.model.NetworkRewards
import com.obvador.app.client.domain.rewards.domain.model.RewardsModel

interface NetworkRewardsMapper {

    fun mapRewards(origin: NetworkRewards): RewardsModel
}
