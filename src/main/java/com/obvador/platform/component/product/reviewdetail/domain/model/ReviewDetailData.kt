/*
 * Holds the available sort options, an optional item count and optional detail custom data.
 */
package com.obvador.platform.component.product.reviewdetail.domain.model

import com.obvador.platform.component.sort.domain.model.SortOption

data class ReviewDetailData(
    val sortOptions: List<SortOption>,
    val numberOfItems: Int?,
    val customData: DetailCustomData?,
)
