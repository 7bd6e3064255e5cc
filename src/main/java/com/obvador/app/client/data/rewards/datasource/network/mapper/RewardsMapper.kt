/*
 * Builds the domain RewardsModel from a network response. Each of its three lists runs through the
 * matching per-item mapper injected in the constructor, and item order is kept.
 */
package com.obvador.app.client.data.rewards.datasource.network.mapper

import com.obvador.app.client.data.rewards.datasource.network.model.NetworkRewards
import com.obvador.app.client.domain.rewards.domain.model.RewardsModel

class RewardsMapper(
    private val rewardsCouponMapper: RewardsCouponMapper,
    private val rewardsHistoryMapper: RewardsHistoryMapper,
    private val rewardsOpportunityMapper: RewardsOpportunityMapper
) : NetworkRewardsMapper {
    override fun mapRewards(origin: NetworkRewards): RewardsModel {
        return RewardsModel(
            coupons = origin.coupons?.map { coupon ->
                rewardsCouponMapper.mapCoupon(coupon)
            },
            rewardHistory = origin.rewardHistory?.map { history ->
                rewardsHistoryMapper.mapHistory(history)
            },
            rewardOpportunity = origin.rewardOpportunity?.map { opportunity ->
                rewardsOpportunityMapper.mapOpportunity(opportunity)
            }
        )
    }
}
