package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonClass

/**
 * A size of a legacy product, with its own stock and prices.
 */
@JsonClass(generateAdapter = true)
data class NetworkProductSize(
    val id: Int? = null,
    val size: String? = null,
    val sku: String? = null,
    val quantity: Int? = null,
    val sortIndex: Int? = null,
    val ean: String? = null,
    val price: Float? = null,
    val specialPrice: Float? = null,
    val isClearance: Boolean? = null,
    val sizeAttributes: NetworkProductSizeAttributes? = null
)
