package com.obvador.platform.component.checkout.domain.anayltics

/**
 * Data Transfer Object representing the cart product information
 *
 * @property productId the identification of the product
 * @property productClientId the variant of the product in the provider
 * @property productName the product name
 * @property price the price value
 * @property currency the currency in which the price was encoded
 */
data class CartTrackerDto(
    val productId: String,
    val productClientId: String,
    val productName: String,
    val price: Float,
    val currency: String
)
