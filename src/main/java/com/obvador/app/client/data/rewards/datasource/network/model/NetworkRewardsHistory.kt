package com.obvador.app.client.data.rewards.datasource.network.model

import com.squareup.moshi.JsonClass

/**
 * NetworkRewardsHistory is the DTO class for RewardsHistory
 *
 */
@JsonClass(generateAdapter = true)
data class NetworkRewardsHistory(
    val rewardEarned: String?,
    val rewardName: String?,
    val rewardStatusDescription: String?
)
