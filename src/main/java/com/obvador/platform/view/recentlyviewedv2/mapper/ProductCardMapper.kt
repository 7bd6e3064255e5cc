package com.obvador.platform.view.recentlyviewedv2.mapper

import com.obvador.app.platform.domain.interactor.prices.PriceCalculator
import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.model.StockType
import com.obvador.platform.uicomponents.productcard.model.ProductCard

class ProductCardMapper(
    private val getPricing: PriceCalculator
) : Mapper<ProductCard, ProductDetail> {

    /**
     * @param productDetail The entity of product detail that map
     * @param defaultListingId The id of listing selected for price info
     * @return The price info of the variants with that listing id
     */
    private fun collectPriceInfo(
        productDetail: ProductDetail,
        defaultListingId: String
    ): List<Price.Amount> {
        // Only variants whose id equals the selected listing supply prices; if none match, the
        // calculator receives an empty list.
        return productDetail.variants
            .filter { it.id == defaultListingId }
            .map { it.priceInfo }
    }

    /**
     * @param origin The product detail entity
     * @return The stock status of the product over all its variants
     */
    private fun resolveStockStatus(origin: ProductDetail): StockType {
        return when {
            // all{} is true for an empty variant list, so a product with no variants maps to
            // OutOfStock; this check must stay first.
            origin.variants.all { variant -> variant.stock.stockType == StockType.OutOfStock } -> {
                StockType.OutOfStock
            }
            // Reports LowOnStock when every variant is low or out of stock; any other variant
            // makes the product InStock.
            origin.variants.all { variant ->
                variant.stock.stockType == StockType.LowOnStock ||
                    variant.stock.stockType == StockType.OutOfStock
            } -> {
                StockType.LowOnStock
            }
            else -> {
                StockType.InStock
            }
        }
    }

    /**
     * Maps the [ProductDetail]
     */
    @Suppress("MagicNumber")
    override fun map(origin: ProductDetail): ProductCard {
        val selectedModel = origin.selectedVariant
        val model = selectedModel
        // Only the first image is kept; an empty image list is passed through unchanged.
        return ProductCard(
            productId = origin.id,
            listingId = model.id,
            images = if (model.images.isEmpty()) model.images else model.images.subList(0, 1),
            brand = origin.brand.takeIf { it.isNotEmpty() },
            name = model.name,
            pricing = getPricing.calculate(collectPriceInfo(origin, model.id)),
            stockType = resolveStockStatus(origin),
            badge = origin.badges.getOrNull(0),
            customData = origin.customData
        )
    }
}
