/*
 * Converts one wishlist item size into the product-domain size model, copying each field across
 * unchanged. The price and special price are set twice: once as flat fields and again inside a
 * ProductPrice built from the same two values.
 */
package com.obvador.platform.view.wishlist.legacymapper

import com.obvador.app.platform.domain.product.models.ProductPrice
import com.obvador.app.platform.domain.product.models.ProductSize
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize

internal class WishlistItemToProductMapper : Mapper<ProductSize, WishlistItemSize> {
    override fun map(origin: WishlistItemSize): ProductSize =
        ProductSize(
            id = origin.id,
            size = origin.size,
            sku = origin.sku,
            quantity = origin.quantity,
            price = origin.price,
            specialPrice = origin.specialPrice,
            productPrice = ProductPrice(price = origin.price, specialPrice = origin.specialPrice)
        )
}
