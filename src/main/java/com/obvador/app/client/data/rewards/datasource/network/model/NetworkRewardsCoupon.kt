package com.obvador.app.client.data.rewards.datasource.network.model

import com.squareup.moshi.JsonClass

/**
 * NetworkRewardsCoupon is the DTO class for RewardsCoupon
 *
 */
@JsonClass(generateAdapter = true)
data class NetworkRewardsCoupon(
    val code: String?,
    val description: String?,
    val issueDescription: String?,
    val redemptionDescription: String?
)
