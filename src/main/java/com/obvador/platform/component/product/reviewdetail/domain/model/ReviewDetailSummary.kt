package com.obvador.platform.component.product.reviewdetail.domain.model

/**
 * The summary of a review list, as its data's custom data holds it.
 */
typealias ReviewDetailSummary = DetailCustomData
