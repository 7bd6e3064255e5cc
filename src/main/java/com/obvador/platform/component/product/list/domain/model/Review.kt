package com.obvador.platform.component.product.list.domain.model

/**
 * Gives information about ratings about site values in general
 * */
data class Review(
    /**
     * The average ratings of the site so far
     * */
    val rating: Float,
    /**
     * The number of reviews rated in the site
     * */
    val count: Int
) {
    /**
     * Empty companion object, so extension functions can be declared on Review.Companion.
     */
    companion object
}
