/*
 * Holds an average rating and review count; neither constructor parameter has a default, so create
 * supplies 0.0f and 0 for any null and backs the shared empty instance.
 */
package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * Data class with ProductRating information
 */

data class ProductRating(
        val rating: Float,
        val numberOfReviews: Int) : Serializable {

    companion object Factory {

        private val EMPTY = create()

        val empty: ProductRating
            get() = EMPTY

        fun create(rating: Float? = null,
                   numberOfReviews: Int? = null): ProductRating {
            return ProductRating(
                    rating =  rating ?: 0.0f,
                    numberOfReviews = numberOfReviews ?: 0)
        }
    }
}
