package com.obvador.app.client.domain.model

/**
 * The size Dynamic Yield recommends for a product, with the links of its virtual fitting room and
 * size chart.
 */
data class RecommendedSize(
    val eligible: Boolean,
    val urlVfr: String,
    val urlSizeChart: String,
    val recommendedSize: String?
)
