package com.obvador.app.client.domain.rewards.domain.model

/**
 * A way to earn a reward, with what it gives and until when.
 */
data class RewardsOpportunity(
    val description: String,
    val rewardEarned: String,
    val rewardExpiration: String,
    val rewardName: String
)
