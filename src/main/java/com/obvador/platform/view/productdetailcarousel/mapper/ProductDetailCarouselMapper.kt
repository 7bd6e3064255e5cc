package com.obvador.platform.view.productdetailcarousel.mapper

import com.obvador.app.platform.domain.interactor.prices.PriceCalculator
import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.component.product.selection.domain.model.ProductSelection
import com.obvador.platform.model.StockType
import com.obvador.platform.uicomponents.productcard.model.ProductCard

class ProductDetailCarouselMapper(
    private val getPricing: PriceCalculator
) : Mapper<ProductCard, ProductDetail> {

    /**
     * Collect the prices of all the variants that match the given [listingId]
     *
     * @param inCart - The product detail whose variants are searched
     * @param listingId - The listing id to filter for
     * @return List<Price.Amount> a list of the prices of the matching variants
     */
    private fun getAllsListingsIncludedInSummary(
        inCart: com.obvador.platform.component.product.detail.domain.model.ProductDetail,
        listingId: String
    ): List<Price.Amount> =
        inCart.variants
            .filter { it.id == listingId }
            .map { it.price }

    /**
     * Compute the [StockType] for the [ProductCard] for the Product Group
     *
     * @param model the models object to set the stock
     * @return [StockType] OutOfStock when every variant is out of stock, LowOnStock when every
     * variant is low on stock or out of stock, InStock otherwise
     */
    private fun getStockLevel(model: ProductDetail): StockType {
        // This is true when any variant is not OutOfStock. An empty variant list gives OutOfStock.
        val anyInStock = model.variants
            .any { it.stock.stockType !== StockType.OutOfStock }
        return if (anyInStock) {
            // This is true when any variant is neither LowOnStock nor OutOfStock.
            // For example, [LowOnStock, OutOfStock] yields LowOnStock.
            val isNOTLowStock = model.variants
                .any { it.stock.stockType !== StockType.LowOnStock && it.stock.stockType !== StockType.OutOfStock }
            if (isNOTLowStock) {
                StockType.InStock
            } else {
                StockType.LowOnStock
            }
        } else {
            StockType.OutOfStock
        }
    }

    /**
     * Map from [ProductDetail] to [ProductCard]
     *
     * @param origin the models object to build the product card from
     * @return [ProductCard] built from the selected variant
     */
    override fun map(origin: ProductDetail): ProductCard {
        // Both casts throw ClassCastException unless origin also implements ProductSelection and
        // its selected variant is a ProductDetailVariant.
        val selectedVariant = (origin as ProductSelection<*>).selectedVariant as ProductDetailVariant
        val defaultListingId = selectedVariant.id
        // Every variant sharing the selected id is priced, so duplicate ids pass more than one
        // amount to the calculator.
        val listingSummary = getAllsListingsIncludedInSummary(origin, defaultListingId)

        val price = getPricing.calculate(listingSummary)

        return ProductCard(
            productId = origin.id,
            listingId = defaultListingId,
            images = selectedVariant.images.let {
                if (it.isEmpty()) {
                    it
                } else {
                    // Keeps only the first image. subList is a view backed by the variant's list.
                    it.subList(0, 1)
                }
            }, // limit to max 1
            brand = origin.brand.let {
                // An empty brand becomes null, so the card carries no brand.
                if (it.isEmpty()) {
                    null
                } else {
                    it
                }
            },
            name = selectedVariant.name,
            pricing = price,
            stockType = getStockLevel(origin),
            badge = origin.badges.getOrNull(0),
            customData = origin.customData
        )
    }
}
