/*
 * Adapts a UIProductDetail to a FavouriteItem by handing its id, listingId, name and pricing to
 * the injected FavouriteItemMapper; the other fields of the detail are not passed on.
 */
package com.obvador.platform.view.productcommon.mapper

import com.obvador.platform.favouriteview.mapper.FavouriteItemMapper
import com.obvador.platform.view.productcommon.model.UIProductDetail

class ProductDetailToFavouriteItemMapperImpl(
    private val favouriteItemMapper: FavouriteItemMapper
) : ProductDetailToFavouriteItemMapper {

    override fun toFavouriteItem(uiProductDetail: UIProductDetail) =
        favouriteItemMapper.map(
            productId = uiProductDetail.id,
            listingId = uiProductDetail.listingId,
            title = uiProductDetail.name,
            pricing = uiProductDetail.pricing
        )
}
