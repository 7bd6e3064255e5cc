package com.obvador.platform.view.product.addtocart.model

/**
 * Base type for all possible combination of AddToCart statuses
 */
sealed interface AddToCartStatus {

    /**
     * Represents the idle state for the [AddToCartStatus].
     * Indicates that no operation or fetch has been performed yet.
     */
    object Idle : AddToCartStatus

    /**
     * Represents the Added state for the [AddToCartStatus].
     * Indicates that the product has been successfully added to the cart item
     */
    object Added : AddToCartStatus
}
