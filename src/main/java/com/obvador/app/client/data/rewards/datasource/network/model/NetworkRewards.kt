package com.obvador.app.client.data.rewards.datasource.network.model

import com.squareup.moshi.JsonClass

/**
 * NetworkRewards is the DTO class for Rewards
 *
 */
@JsonClass(generateAdapter = true)
data class NetworkRewards(
    val coupons: List<NetworkRewardsCoupon>?,
    val rewardHistory: List<NetworkRewardsHistory>?,
    val rewardOpportunity: List<NetworkRewardsOpportunity>?
)
