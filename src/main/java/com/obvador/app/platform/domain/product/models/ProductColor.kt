/*
 * Holds one colour option of a product as an immutable, Serializable value: ids, titles, image and
 * thumbnail URLs, sort position, price, special price and a hex code string. Every field has a
 * non-null default, so ProductColor() yields an all-zero, all-empty instance.
 */
package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * Data class with ProductColor information
 */

data class ProductColor(
    val id: Int = 0,
    val productID: Int = 0,
    val title: String = "",
    val imageUrl: String = "",
    val shortTitle: String = "",
    val externalID: String = "",
    val sortIndex: Int = 0,
    val thumbnailUrl: String = "",
    val titleProduct: String = "",
    val price: Float = 0.0f,
    val specialPrice: Float = 0.0f,
    val hexCode: String = ""
) : Serializable {

    companion object Factory {
        private val EMPTY = ProductColor()

        /**
         * Builds a ProductColor from nullable inputs, replacing each null with the same default
         * the constructor uses: 0 for ids and sortIndex, 0.0f for both prices and an empty string
         * for text, so passing all nulls equals ProductColor().
         */
        fun create(id: Int?,
                   productID: Int?,
                   title: String?,
                   imageUrl: String?,
                   shortTitle: String?,
                   externalID: String?,
                   sortIndex: Int?,
                   thumbnailUrl: String?,
                   titleProduct: String?,
                   price: Float?,
                   specialPrice: Float?,
                   hexCode: String?) = ProductColor(
            id = id ?: 0,
            productID = productID ?: 0,
            title = title ?: "",
            imageUrl = imageUrl ?: "",
            shortTitle = shortTitle ?: "",
            externalID = externalID ?: "",
            sortIndex = sortIndex ?: 0,
            thumbnailUrl = thumbnailUrl ?: "",
            titleProduct = titleProduct ?: "",
            price = price ?: 0.0f,
            specialPrice = specialPrice ?: 0.0f,
            hexCode = hexCode ?: ""
        )
    }
}
