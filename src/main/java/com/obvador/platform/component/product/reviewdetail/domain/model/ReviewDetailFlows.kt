package com.obvador.platform.component.product.reviewdetail.domain.model

/**
 * The streams of a review list: its pages of reviews and the data about the list.
 */
typealias ReviewDetailFlows = ReviewDetailList
