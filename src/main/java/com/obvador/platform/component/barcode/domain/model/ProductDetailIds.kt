package com.obvador.platform.component.barcode.domain.model

/**
 * A model representing the relevant information of a single product.
 *
 * @property [id] product's id
 * @property [listingId] id of a listing associated with this product
 * @property [name] a human-readable representation of the product
 * @property [customData] additional custom data for the product
 */
data class ProductDetailIds(
    val id: String,
    val listingId: String,
    val name: String,
    val customData: Any?
) {
    /**
     * Empty companion lets extension functions be declared as ProductDetailIds.Companion members,
     * called as ProductDetailIds.name().
     */
    companion object
}
