package com.obvador.app.client.domain.rewards.domain.model

/**
 * A reward coupon with its code and how it was issued and is redeemed.
 */
data class RewardsCoupon(
    val code: String,
    val description: String,
    val issueDescription: String,
    val redemptionDescription: String
)
