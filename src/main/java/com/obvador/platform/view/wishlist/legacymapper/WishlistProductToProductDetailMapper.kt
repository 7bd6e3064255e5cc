/*
 * Builds a product-domain Product from a WishlistItem by copying identifiers, display fields,
 * stock state and related-product IDs, and by building a new ProductPrice from the item's price
 * and special price. Sizes go to the injected list mapper, so how each size converts depends on
 * that mapper.
 */
package com.obvador.platform.view.wishlist.legacymapper

import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.ProductPrice
import com.obvador.app.platform.domain.product.models.ProductSize
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize

internal class WishlistProductToProductDetailMapper(private val wishlistItemSizeToProductSizeListMapper: Mapper<List<ProductSize>, List<WishlistItemSize>>) :
    Mapper<Product, WishlistItem> {
    /**
     * Only the platform ID is converted with toInt; the other identifiers are assigned to their
     * Product fields as they stand.
     */
    override fun map(origin: WishlistItem): Product =
        Product(
            id = origin.platformProductId.toInt(),
            colorGroupId = origin.clientProductId,
            compatibilityId = origin.productId,
            externalID = origin.listingId,
            title = origin.title,
            brand = origin.brand,
            thumbnailUrl = origin.thumbnail,
            productPrice = ProductPrice(origin.price.price, origin.price.specialPrice),
            isInStock = origin.isInStock,
            relatedProductIDs = origin.relatedProductIDs,
            relatedExternalProductIDs = origin.relatedExternalProductIDs,
            productSizes = wishlistItemSizeToProductSizeListMapper.map(origin.sizeList)
        )
}
