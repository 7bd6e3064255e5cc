package com.obvador.platform.view.wishlist.legacymapper

import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.ProductPrice
import com.obvador.app.platform.domain.product.models.ProductSize
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize

/**
 * Builds a detail-screen Product from a wishlist item. Sizes go through the injected list mapper,
 * which decides how empty size lists are handled.
 */
internal class WishlistProductToProductDetailMapper(private val wishlistItemSizeToProductSizeListMapper: Mapper<List<ProductSize>, List<WishlistItemSize>>) :
    Mapper<Product, WishlistItem> {
    /**
     * ProductPrice takes displayPrice and price positionally here, so their order must follow its
     * parameters.
     */
    override fun map(origin: WishlistItem): Product =
        Product(
            platformProductId = origin.platformProductId.toInt(),
            id = origin.clientProductId,
            productId = origin.productId,
            name = origin.title,
            brand = origin.brand,
            thumbnail = origin.thumbnail,
            price = ProductPrice(origin.price.displayPrice, origin.price.price),
            inStock = origin.isInStock,
            relatedProductIds = origin.relatedProductIds,
            relatedProductExternalIds = origin.relatedExternalProductIds,
            sizes = wishlistItemSizeToProductSizeListMapper.map(origin.sizeList)
        )
}
