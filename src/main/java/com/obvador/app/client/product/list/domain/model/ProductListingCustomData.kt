/*
 * Holds the custom fields the mapper extracts for one product-list entry: the virtual flag, badge
 * text and colour, URL key and raw Klevu attributes. Every field except the flag may be null.
 */
package com.obvador.app.client.product.list.domain.model

data class ProductListingCustomData(
    val isVirtual: Boolean,
    val appBadgeText: String?,
    val appBadgeHex: String?,
    val urlKey: String?,
    val klevuAttributes: Map<String, Any>?
) {
    override fun toString(): String {
        return "ProductListingCustomData(" +
                "isVirtual=$isVirtual, " +
                "appBadgeText=$appBadgeText, " +
                "appBadgeHex=$appBadgeHex, " +
                "urlKey=$urlKey, " +
                "klevuAttributes=$klevuAttributes)"
    }
}
