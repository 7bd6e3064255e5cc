/*
 * Product detail feature flags, each defaulting to false.
 */
package com.obvador.platform.view.product.settings

data class ProductDetailSettings(
    val reviewsEnabled: Boolean = false,
    val userGeneratedContentEnabled: Boolean = false,
)
