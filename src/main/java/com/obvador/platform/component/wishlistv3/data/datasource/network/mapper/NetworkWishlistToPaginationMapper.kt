/*
 * Converts a network wishlist page into its paging form: pairItems pairs the page's ids with its
 * products, and pagination and custom data pass through unchanged.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlist
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlist

class NetworkWishlistToPaginationMapper(
    private val networkToPaginationWishlistItemListMapper: NetworkToPaginationWishlistItemListMapper,
) : Mapper<PaginationWishlist, NetworkWishlist> {

    /**
     * How ids and products are matched, and what happens when their counts differ, is decided by
     * NetworkToPaginationWishlistItemListMapper.
     */
    override fun map(origin: NetworkWishlist): PaginationWishlist = PaginationWishlist(
        data = networkToPaginationWishlistItemListMapper.pairItems(origin.ids, origin.products),
        pagination = origin.pagination,
        customData = origin.customData
    )
}
