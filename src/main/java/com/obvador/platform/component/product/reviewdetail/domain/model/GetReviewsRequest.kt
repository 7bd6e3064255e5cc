/*
 * Groups the review ids with an optional sort option and optional request custom data.
 */
package com.obvador.platform.component.product.reviewdetail.domain.model

import com.obvador.platform.component.sort.domain.model.SortOption

data class GetReviewsRequest(
    val reviewIds: ReviewIds,
    val sortOption: SortOption?,
    val customData: RequestCustomData?,
)
