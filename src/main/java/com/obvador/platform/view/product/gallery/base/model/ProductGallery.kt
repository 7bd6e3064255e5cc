/*
 * Holds one product's gallery image URLs together with its identifiers and name.
 */
package com.obvador.platform.view.product.gallery.base.model

data class ProductGallery(
    val images: List<String>,
    val productId: String,
    val clientProductId: String,
    val productName: String
)
