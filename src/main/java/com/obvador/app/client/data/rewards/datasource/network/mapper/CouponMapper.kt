/*
 * Converts a network coupon to the domain RewardsCoupon and replaces each null text field with an
 * empty string, so every value handed on is non-null. For example, a coupon with no code maps to
 * code "".
 */
package com.obvador.app.client.data.rewards.datasource.network.mapper

import com.obvador.app.client.data.rewards.datasource.network.model.NetworkRewardsCoupon
import com.obvador.app.client.domain.rewards.domain.model.RewardsCoupon

class CouponMapper : RewardsCouponMapper {
    override fun mapCoupon(origin: NetworkRewardsCoupon): RewardsCoupon {
        return RewardsCoupon(
            code = origin.code ?: "",
            description = origin.description ?: "",
            issueDescription = origin.issueDescription ?: "",
            redemptionDescription = origin.redemptionDescription ?: ""
        )
    }
}
