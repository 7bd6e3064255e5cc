/*
 * Contract for converting one network opportunity to RewardsOpportunity. RewardsMapper calls it
 * for each opportunity in the response.
 */
package com.obvador.app.client.data.rewards.datasource.network.mapper

import com.obvador.app.client.data.rewards.datasource.network.model.NetworkRewardsOpportunity
import com.obvador.app.client.domain.rewards.domain.model.RewardsOpportunity

interface RewardsOpportunityMapper {

    fun mapOpportunity(origin: NetworkRewardsOpportunity): RewardsOpportunity
}
