package com.obvador.app.client.domain.rewards.domain.model

/**
 * The signed-in fan's loyalty rewards: coupons to spend, rewards already earned and ways to earn more.
 */
data class RewardsModel(
    val coupons: List<RewardsCoupon>?,
    val rewardHistory: List<RewardsHistory>?,
    val rewardOpportunity: List<RewardsOpportunity>?
)
