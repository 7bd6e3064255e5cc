/*
 * Holds a product description in two forms: plain text and HTML.
 */
package com.obvador.platform.component.product.detail.domain.model

data class Description(
    val text: String,
    val html: String
) {

    companion object
}
