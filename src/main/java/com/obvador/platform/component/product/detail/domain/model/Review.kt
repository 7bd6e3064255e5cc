package com.obvador.platform.component.product.detail.domain.model

/**
 * Product review summary.
 *
 * @property rating the average review rating.
 * @property count the number of reviews.
 */
data class Review(val rating: Float, val count: Int)
