/*
 * Contract for converting one network coupon to the domain RewardsCoupon. RewardsMapper calls it
 * for each coupon.
 */
package com.obvador.app.client.data.rewards.datasource.network.mapper

import com.obvador.app.client.data.rewards.datasource.network.model.NetworkRewardsCoupon
import com.obvador.app.client.domain.rewards.domain.model.RewardsCoupon

interface RewardsCouponMapper {

    fun mapCoupon(origin: NetworkRewardsCoupon): RewardsCoupon
}
