/*
 * Reduces a paging wishlist page to the summary the domain needs: the total item count and any
 * custom data.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlist
import com.obvador.platform.component.wishlistv3.domain.model.WishlistData

class PaginationWishlistToDomainMapper(private val customDataMapper: Mapper<Any?, Map<String, Any>>) : Mapper<WishlistData, PaginationWishlist> {

    override fun map(origin: PaginationWishlist): WishlistData = WishlistData(
        numberOfItems = origin.pagination?.numberOfItems ?: DEFAULT_NUMBER_OF_ITEMS,
        customData = origin.customData?.let { customDataMapper.map(it) }
    )

    private companion object {
        const val DEFAULT_NUMBER_OF_ITEMS = 0
    }
}
