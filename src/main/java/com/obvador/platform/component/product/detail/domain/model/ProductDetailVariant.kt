package com.obvador.platform.component.product.detail.domain.model

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.selection.domain.model.Stock
import com.obvador.platform.component.product.selection.domain.model.Variant

/**
 * A single price is required for selection. The prices map can hold additional keyed amounts.
 */
data class ProductDetailVariant(
    override val id: String,
    override val listingId: String,
    override val name: String,
    override val formsIds: List<String>,
    val images: List<String>,
    val videoUrl: String?,
    val prices: Map<String, Price.Amount>,
    override val price: Price.Amount,
    override val stock: Stock,
    val customData: Any?
) : Variant {

    companion object
}
