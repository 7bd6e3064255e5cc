package com.obvador.platform.view.productcommon.mapper

import com.obvador.platform.favouriteview.model.FavouriteItem
import com.obvador.platform.view.productcommon.model.UIProductDetail

/**
 * Implementations build one non-null favourite item from a single product detail.
 */
interface ProductDetailToFavouriteItemMapper {

    /**
     * Converts [UIProductDetail] model to [FavouriteItem] model.
     *
     * @param uiProductDetail input [UIProductDetail] object
     *
     * @return model of type [FavouriteItem]
     */
    fun toFavouriteItem(uiProductDetail: UIProductDetail): FavouriteItem
}
