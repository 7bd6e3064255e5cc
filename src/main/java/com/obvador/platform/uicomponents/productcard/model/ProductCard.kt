package com.obvador.platform.uicomponents.productcard.model

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.model.StockType

/**
 * Model that defines a Product Card. Use this data in a product listing or presentation in
 * general.
 *
 * @param productId The Product Id
 * @param listingId The Product Listing Id
 * @param images The Image URLs of the product
 * @param brand The brand of the product
 * @param name The name of the product
 * @param pricing The product pricing
 * @param stockType Indicate the product stock
 * @param badge Badge label
 * @param isThereMoreVariantGroups If the product has more variations and variation groups to show
 * @param selectedForms A list with the selected forms of the product
 * @param customData Custom data
 */
public data class ProductCard(
    val productId: String,
    val listingId: String,
    val images: List<String>,
    val brand: String? = null,
    val name: String,
    val pricing: Price?,
    val stockType: StockType = StockType.InStock,
    val badge: String? = null,
    val isThereMoreVariantGroups: Boolean = false,
    val selectedForms: List<ProductForm> = listOf(),
    val customData: Any? = null
)
