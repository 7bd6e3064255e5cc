/*
 * Holds a product's regular and special price, a clearance flag and optional range text, and
 * decides which price to show: isSpecialPriceShown picks the case and displayPrice returns the
 * matching value.
 */
package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * Data class with ProductPrice information
 */

data class ProductPrice(
        val price: Float = 0.0f,
        val specialPrice: Float = 0.0f,
        val isClearance: Boolean = false,
        val priceRange: String = "",
        val specialPriceRange: String = ""
) : Serializable {

    companion object Factory {
        @JvmField
        val EMPTY = ProductPrice()

        fun create(
                price: Float? = null,
                specialPrice: Float? = null,
                isClearance: Boolean? = null,
                priceRange: String? = null,
                specialPriceRange: String? = null
        ) = ProductPrice(
                price ?: 0.0f,
                specialPrice ?: 0.0f,
                isClearance ?: false,
                priceRange ?: "",
                specialPriceRange ?: ""
        )
    }

    val displayPrice: Float
        get() = if (isSpecialPriceShown()) this.specialPrice else this.price

    fun hasPriceRange(): Boolean {
        return priceRange.isNotEmpty()
    }

    /**
     * True when specialPrice is positive and differs from price, or when specialPriceRange has
     * text. Example: price 50 and specialPrice 40 give true and displayPrice 40; specialPrice 0 or
     * 50 with no range gives false and displayPrice 50.
     */
    fun isSpecialPriceShown(): Boolean {
        return (this.specialPrice > 0.0f && this.price != this.specialPrice) || this.hasSpecialPriceRange()
    }

    fun hasSpecialPriceRange(): Boolean {
        return specialPriceRange.isNotEmpty()
    }
}
