package com.obvador.platform.view.product.list.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.favouriteview.mapper.FavouriteItemMapper
import com.obvador.platform.favouriteview.model.FavouriteItem
import com.obvador.platform.view.product.list.model.ProductListItem

class PoqUiListingToFavouriteMapper(
    private val favouriteItemMapper: FavouriteItemMapper
) : Mapper<FavouriteItem, ProductListItem.UiListing> {
    /**
     * The listing id is passed as listingId. Images, forms and badges do not reach the favourite
     * item.
     */
    override fun map(origin: ProductListItem.UiListing): FavouriteItem = favouriteItemMapper.map(
        productId = origin.productId,
        listingId = origin.listingId,
        title = origin.name,
        pricing = origin.pricing
    )
}
