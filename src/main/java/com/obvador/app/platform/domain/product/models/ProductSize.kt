/*
 * Holds one purchasable size of a product: identifiers such as sku and ean, stock quantity,
 * prices, clearance flag, sort position, size attributes and a nested ProductPrice. productPrice
 * has no default, so the constructor requires it, while create fills every field including that
 * one.
 */
package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * Data class with ProductSize information
 */

data class ProductSize(
        val id: Int = 0,
        val size: String = "",
        val sku: String = "",
        val quantity: Int = 0,
        val price: Float = 0.0f,
        val specialPrice: Float = 0.0f,
        val isClearance: Boolean = false,
        val sortIndex: Int = 0,
        val ean: String = "",
        val sizeAttributes: ProductSizeAttributes = ProductSizeAttributes.EMPTY,
        val productPrice: ProductPrice
) : Serializable {

    companion object Factory {

        /**
         * Built through create() rather than ProductSize(), because the constructor cannot be
         * called without a productPrice.
         */
        private val EMPTY = create()

        val empty: ProductSize
            get() = EMPTY

        fun create(id: Int? = null,
                   size: String? = null,
                   sku: String? = null,
                   quantity: Int? = null,
                   price: Float? = null,
                   specialPrice: Float? = null,
                   isClearance: Boolean? = null,
                   sortIndex: Int? = null,
                   ean: String? = null,
                   sizeAttributes: ProductSizeAttributes? = null,
                   productPrice: ProductPrice? = null): ProductSize {
            // productPrice falls back to ProductPrice.EMPTY and is not derived from the price,
            // specialPrice and isClearance arguments, so callers wanting both in step must pass
            // matching values.
            return ProductSize(
                    id = id ?: 0,
                    size = size ?: "",
                    sku = sku ?: "",
                    quantity = quantity ?: 0,
                    price = price ?: 0.0f,
                    specialPrice = specialPrice ?: 0.0f,
                    isClearance = isClearance ?: false,
                    sortIndex = sortIndex ?: 0,
                    ean = ean ?: "",
                    sizeAttributes = sizeAttributes ?: ProductSizeAttributes.EMPTY,
                    productPrice = productPrice ?: ProductPrice.EMPTY
            )
        }
    }
}
