/*
 * Turns a network review list response into domain data by routing sort options through the sort
 * option list mapper and custom data through its own mapper, and by reading the item count from
 * the pagination block.
 */
package com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper

import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkReviewDetailList
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetailData
import com.obvador.platform.component.sort.data.datasource.network.mapper.NetworkToDomainSortOptionListMapper

internal class NetworkReviewDetailListMapperImpl(
    private val sortOptionListMapper: NetworkToDomainSortOptionListMapper,
    private val customDataMapper: NetworkToDomainReviewDetailListCustomDataMapper
) : NetworkReviewDetailListMapper {

    override fun toDomain(networkReviewDetailList: NetworkReviewDetailList): ReviewDetailData {
        // When the response has no pagination block, numberOfItems stays null rather than falling
        // back to zero, so a missing count is not reported as an empty list.
        return ReviewDetailData(
            sortOptions = sortOptionListMapper.toDomainList(list = networkReviewDetailList.sortOptions),
            numberOfItems = networkReviewDetailList.pagination?.numberOfItems,
            customData = customDataMapper.toDomain(data = networkReviewDetailList.customData)
        )
    }
}
