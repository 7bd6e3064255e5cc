package com.obvador.app.client.domain.rewards.domain.model

/**
 * A reward the fan has earned and its status.
 */
data class RewardsHistory(
    val rewardEarned: String,
    val rewardName: String,
    val rewardStatusDescription: String
)
