package com.obvador.platform.view.productcommon.mapper

import com.obvador.platform.component.wishlistv3.domain.settings.WishlistLevel
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO
import com.obvador.platform.view.productcommon.model.UIProductDetail

/**
 * The result is nullable, so callers must handle a detail that yields no model at the given level.
 */
interface ProductDetailToWishlistMapper {

    /**
     * Converts [UIProductDetail] model to [AddToWishlistDTO].
     *
     * @param uiProductDetail input [UIProductDetail] object
     * @param wishlistLevel [WishlistLevel] the level of the wishlist (PRODUCT, LISTING, VARIANT)
     *
     * @return model of type [AddToWishlistDTO]
     */
    fun toWishlistModel(uiProductDetail: UIProductDetail, wishlistLevel: WishlistLevel): AddToWishlistDTO?
}
