package com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper

import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewCustomData

/**
 * Maps the custom data of a network review to the domain's.
 */
fun interface NetworkCustomDataMapper {

    fun toDomain(data: Map<String, Any?>): ReviewCustomData?
}
