package com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper

import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkReviewDetailList
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetailData

/**
 * Maps a network details of a list of reviews
 */
interface NetworkReviewDetailListMapper {

    /**
     * Maps to a details of a list of reviews data
     * @param networkReviewDetailList to map.
     * @return [ReviewDetailData] from [networkReviewDetailList].
     */
    fun toDomain(networkReviewDetailList: NetworkReviewDetailList): ReviewDetailData
}
