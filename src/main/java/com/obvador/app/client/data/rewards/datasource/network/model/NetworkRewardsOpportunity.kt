package com.obvador.app.client.data.rewards.datasource.network.model

import com.squareup.moshi.JsonClass

/**
 * NetworkRewardsOpportunity is the DTO class for RewardsOpportunity
 *
 */
@JsonClass(generateAdapter = true)
data class NetworkRewardsOpportunity(
    val description: String?,
    val rewardEarned: String?,
    val rewardExpiration: String?,
    val rewardName: String?
)
