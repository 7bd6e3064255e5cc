/*
 * Describes one variant of a product and adapts it to the Variant contract used by selection code.
 */
package com.obvador.platform.component.product.detail.domain.model

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.selection.domain.model.Stock
import com.obvador.platform.component.product.selection.domain.model.Variant

data class ProductDetailVariant(
    override val id: String,
    val listingId: String,
    override val name: String,
    val formsIds: List<String>,
    val images: List<String>,
    val videoUrl: String?,
    val prices: Map<String, Price.Amount>,
    val price: Price.Amount,
    override val stock: Stock,
    val customData: Any?
) : Variant {

    /**
     * The listingId is exposed as the sku and formsIds as the tags; priceInfo returns the single
     * price field and never reads the prices map.
     */
    override val sku: String
        get() = listingId

    override val tags: List<String>
        get() = formsIds

    override val priceInfo: Price.Amount
        get() = price

    companion object
}
