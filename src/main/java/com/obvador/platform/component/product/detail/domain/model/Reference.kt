/*
 * Identifies a product in four ways: by listing, product, variant or selected form ids; every case
 * carries the shared id and optional customData.
 */
package com.obvador.platform.component.product.detail.domain.model

sealed class Reference(
    open val id: String,
    open val customData: Any?
) {
    data class Listing(
        override val id: String,
        val listingId: String,
        override val customData: Any? = null
    ) : Reference(
        id = id,
        customData = customData
    )

    data class Product(
        override val id: String,
        override val customData: Any? = null
    ) : Reference(
        id = id,
        customData = customData
    )

    /**
     * Unlike the other cases, Variant gives customData no default, so every caller must pass it.
     */
    data class Variant(override val id: String, val variantId: String, override val customData: Any?) : Reference(id, customData)
    data class SelectedForms(override val id: String, val selectedFormIds: List<String>, override val customData: Any? = null) :
        Reference(id, customData)
}
