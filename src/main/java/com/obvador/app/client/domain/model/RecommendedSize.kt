package com.obvador.app.client.domain.model

/**
 * The size recommended to the user for a product, with the links of the size finder and the size
 * guide. Shown only when the product is eligible.
 */
data class RecommendedSize(
    val eligible: Boolean,
    val urlVfr: String,
    val urlSizeChart: String,
    val recommendedSize: String?,
) {
    val isVisible: Boolean
        get() = eligible
}
