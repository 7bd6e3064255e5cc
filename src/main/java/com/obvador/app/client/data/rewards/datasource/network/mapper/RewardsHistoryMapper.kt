/*
 * Contract for converting one network history entry to RewardsHistory. RewardsMapper calls it for
 * each entry.
 */
package com.obvador.app.client.data.rewards.datasource.network.mapper

import com.obvador.app.client.data.rewards.datasource.network.model.NetworkRewardsHistory
import com.obvador.app.client.domain.rewards.domain.model.RewardsHistory

interface RewardsHistoryMapper {

    fun mapHistory(origin: NetworkRewardsHistory): RewardsHistory
}
