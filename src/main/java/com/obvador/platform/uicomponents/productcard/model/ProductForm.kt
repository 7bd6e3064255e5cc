package com.obvador.platform.uicomponents.productcard.model

/**
 * A form selected on a product card, such as size "M": its name and its value.
 */
data class ProductForm(
    val name: String,
    val value: String
)
