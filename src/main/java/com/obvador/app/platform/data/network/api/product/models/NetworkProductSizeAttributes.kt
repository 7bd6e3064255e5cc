package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonClass

/**
 * The attribute and option ids that identify a size.
 */
@JsonClass(generateAdapter = true)
data class NetworkProductSizeAttributes(
    val attributeId: String? = null,
    val optionId: String? = null
) {

    fun isEmpty(): Boolean = attributeId.isNullOrEmpty() && optionId.isNullOrEmpty()
}
