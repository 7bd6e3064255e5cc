package com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper

import com.obvador.platform.component.product.reviewdetail.domain.model.DetailCustomData

/**
 * Maps the custom data of a network review list to the domain's.
 */
fun interface NetworkToDomainReviewDetailListCustomDataMapper {

    fun toDomain(data: Map<String, Any?>?): DetailCustomData?
}
