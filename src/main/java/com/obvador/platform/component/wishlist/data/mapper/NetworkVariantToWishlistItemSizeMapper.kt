/*
 * Turns one V2 variant into a WishlistItemSize, picking prices by the current country code from
 * the variant's price map, reading the size from its "Size" form and inferring a quantity from
 * stock flags when no count is given; ids are fixed at 0 and the title is empty.
 */
package com.obvador.platform.component.wishlist.data.mapper

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2Stock
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2Variant
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize

/**
 * Mapper that transforms [NetworkWishlistItemV2Variant] to [WishlistItemSize].
 *
 */
class NetworkVariantToWishlistItemSizeMapper(
    private val getCurrentCountryConfig: GetCountryConfig,
) : Mapper<WishlistItemSize, NetworkWishlistItemV2Variant> {

    /**
     * A missing or zero quantity falls back to the availability flags: unavailable gives 0,
     * available and low on stock gives 1, anything else, including a null stock, gives 100.
     */
    private fun resolveStockQuantity(stock: NetworkWishlistItemV2Stock?): Int =
        when {
            stock?.quantity == null || stock.quantity == 0 -> {
                when {
                    stock?.available == false -> 0
                    stock?.available == true && stock.lowOnStock == true -> 1
                    else -> 100
                }
            }
            else -> stock.quantity
        }

    override fun map(origin: NetworkWishlistItemV2Variant): WishlistItemSize {
        // Null when the price map is missing or has no entry for the country code.
        val price = origin.prices?.get(getCurrentCountryConfig().countryCode)
        // price prefers was over now, specialPrice is always now, both default to 0.0f; was 50 and
        // now 40 give price 50 and specialPrice 40.
        return WishlistItemSize(
            id = 0,
            isLowOnStock = origin.stock?.lowOnStock ?: false,
            quantity = resolveStockQuantity(origin.stock),
            productId = 0,
            size = origin.forms?.get("Size")?.value.orEmpty(),
            sku = origin.id.orEmpty(),
            price = price?.was ?: price?.now ?: 0.0f,
            specialPrice = price?.now ?: 0.0f,
            title = ""
        )
    }

    private companion object
}
