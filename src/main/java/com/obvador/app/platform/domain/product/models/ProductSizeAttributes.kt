package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * The ids that a size has in the product's attributes: its attribute and the option chosen.
 */
data class ProductSizeAttributes(
    val attributeId: String = "",
    val optionId: String = ""
) : Serializable {

    companion object {
        val EMPTY = ProductSizeAttributes()
    }
}
