/*
 * Turns one network reward-history entry into the domain RewardsHistory and substitutes an empty
 * string for any null field, so a missing rewardName arrives as "" rather than null.
 */
package com.obvador.app.client.data.rewards.datasource.network.mapper

import com.obvador.app.client.data.rewards.datasource.network.model.NetworkRewardsHistory
import com.obvador.app.client.domain.rewards.domain.model.RewardsHistory

class HistoryMapper : RewardsHistoryMapper {
    override fun mapHistory(origin: NetworkRewardsHistory): RewardsHistory {
        return RewardsHistory(
            rewardEarned = origin.rewardEarned ?: "",
            rewardName = origin.rewardName ?: "",
            rewardStatusDescription = origin.rewardStatusDescription ?: ""
        )
    }
}
