/*
 * Maps a network reward opportunity to the domain RewardsOpportunity field by field. Each of the
 * four strings defaults to empty when absent, so a null rewardExpiration becomes "" and never
 * null.
 */
package com.obvador.app.client.data.rewards.datasource.network.mapper

import com.obvador.app.client.data.rewards.datasource.network.model.NetworkRewardsOpportunity
import com.obvador.app.client.domain.rewards.domain.model.RewardsOpportunity

class OpportunityMapper : RewardsOpportunityMapper {
    override fun mapOpportunity(origin: NetworkRewardsOpportunity): RewardsOpportunity {
        return RewardsOpportunity(
            description = origin.description ?: "",
            rewardEarned = origin.rewardEarned ?: "",
            rewardExpiration = origin.rewardExpiration ?: "",
            rewardName = origin.rewardName ?: ""
        )
    }
}
